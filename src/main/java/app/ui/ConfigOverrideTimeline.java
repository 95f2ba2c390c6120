/*
 * Delegates every query to the wrapped timeline and changes only getWindow: after the inner
 * timeline fills the holder, its config is replaced by this one. Periods and uid lookup pass
 * through unchanged.
 */
package app.ui;

/** A timeline whose windows carry a newer config. */
public final class ConfigOverrideTimeline extends MediaTimeline {
    public final MediaTimeline timeline;
    private final TrackConfig config;

    public ConfigOverrideTimeline(MediaTimeline timeline, TrackConfig config) {
        this.timeline = timeline;
        this.config = config;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public WindowHolder getWindow(int index, WindowHolder window, long projectionUs) {
        // The overwrite comes after the delegate's fill, so the delegate's own config never
        // reaches the caller.
        timeline.getWindow(index, window, projectionUs).config = config;
        return window;
    }

    @Override
    public TimeHolder getPeriod(int index, TimeHolder period, boolean setIds) {
        return timeline.getPeriod(index, period, setIds);
    }

    @Override
    public int getIndexOfUid(Object uid) {
        return timeline.getIndexOfUid(uid);
    }
}
