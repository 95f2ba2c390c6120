package app.ui;

import java.util.Objects;

/**
 * The timeline a MediaPeriodController shows: its source's timeline, with the window uid {@code uid}
 * shown as the placeholder window uid and the period uid {@code replacementUid} as PLACEHOLDER_UID.
 */
public final class CurrentWrapper extends MediaTimeline {
    /** The uid of the placeholder period. */
    public static final Object PLACEHOLDER_UID = new Object();

    public final MediaTimeline timeline;
    public final Object uid;
    public final Object replacementUid;

    public CurrentWrapper(MediaTimeline timeline, Object uid, Object replacementUid) {
        this.timeline = timeline;
        this.uid = uid;
        this.replacementUid = replacementUid;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public WindowHolder getWindow(int index, WindowHolder window, long projectionUs) {
        timeline.getWindow(index, window, projectionUs);
        if (Objects.equals(window.uid, uid)) {
            window.uid = WindowHolder.PLACEHOLDER_WINDOW_UID;
        }
        return window;
    }

    @Override
    public TimeHolder getPeriod(int index, TimeHolder period, boolean setIds) {
        timeline.getPeriod(index, period, setIds);
        if (Objects.equals(period.uid, replacementUid)) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public int getIndexOfUid(Object uid) {
        return timeline.getIndexOfUid(replacementUid != null && PLACEHOLDER_UID.equals(uid) ? replacementUid : uid);
    }
}
