package app.ui;

/** A media source that a MediaPeriodController wraps: it hands its timelines to the controller that prepares it and creates its periods. */
public interface PlaybackSource {
    boolean isLive();

    /** A timeline known before preparing, or null. */
    MediaTimeline getInitialTimeline();

    TrackConfig getTrackConfig();

    void updateConfig(TrackConfig config);

    /** Starts preparing; each timeline the source gets goes to controller.updateSource. */
    void prepare(MediaPeriodBase controller);

    void release(MediaPeriodBase controller);

    ResourceScheduler createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs);

    void releasePeriod(ResourceScheduler period);
}
