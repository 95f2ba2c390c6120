/*
 * Ignores the index in both getters: the window carries the config with the placeholder window uid
 * and zeros, and the period uses the placeholder period uid.
 */
package app.ui;

/** The placeholder timeline of a config: one window with one period of unknown duration. */
public final class ConfiguredTimeline extends MediaTimeline {
    private final TrackConfig config;

    public ConfiguredTimeline(TrackConfig config) {
        this.config = config;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public WindowHolder getWindow(int index, WindowHolder window, long projectionUs) {
        return window.set(WindowHolder.PLACEHOLDER_WINDOW_UID, config, 0L, 0, 0);
    }

    @Override
    public TimeHolder getPeriod(int index, TimeHolder period, boolean setIds) {
        return period.set(CurrentWrapper.PLACEHOLDER_UID, TimeHolder.UNSET, 0L);
    }

    @Override
    public int getIndexOfUid(Object uid) {
        // Compares by identity, so only the shared placeholder uid object maps to index 0; any
        // other uid gives -1.
        return uid == CurrentWrapper.PLACEHOLDER_UID ? 0 : -1;
    }
}
