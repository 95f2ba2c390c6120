package app.ui;

/** A source that wraps one PlaybackSource: prepares it, takes its timelines and publishes its own. */
public abstract class MediaPeriodBase {
    public final PlaybackSource mediaSource;
    /** The timeline last published. */
    public MediaTimeline timeline;

    protected MediaPeriodBase(PlaybackSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /** Takes a new timeline of the wrapped source. */
    public abstract void updateSource(MediaTimeline timeline);

    public abstract void maybeStartLoading();

    public abstract ResourceScheduler createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs);

    public abstract void releasePeriod(ResourceScheduler period);

    /** The id of this source's period for an id of the wrapped source's period. */
    public abstract PeriodId adjustPosition(PeriodId id);

    public abstract void updateConfig(TrackConfig config);

    /** Releases the wrapped source. */
    public void reset() {
        mediaSource.release(this);
    }

    protected final void prepareSource() {
        mediaSource.prepare(this);
    }

    protected final void onCurrentChanged(MediaTimeline timeline) {
        this.timeline = timeline;
    }
}
