package app.ui;

import android.util.Pair;

/** A timeline of windows, each spanning one or more periods: what a PlaybackSource publishes. */
public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract WindowHolder getWindow(int index, WindowHolder window, long projectionUs);

    public abstract TimeHolder getPeriod(int index, TimeHolder period, boolean setIds);

    /** The index of the period with this uid, or -1. */
    public abstract int getIndexOfUid(Object uid);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final WindowHolder getWindow(int index, WindowHolder window) {
        return getWindow(index, window, 0L);
    }

    public final TimeHolder getPeriodByUid(Object uid, TimeHolder period) {
        return getPeriod(getIndexOfUid(uid), period, true);
    }

    /** The uid of the window's period that holds the window position, and the position in that period, kept inside it. */
    public final Pair<Object, Long> getPeriodPosition(WindowHolder window, TimeHolder period, int windowIndex, long positionUs) {
        getWindow(windowIndex, window);
        int index = window.firstPeriodIndex;
        while (index < window.lastPeriodIndex && getPeriod(index + 1, period, false).positionUs <= positionUs) {
            index++;
        }
        getPeriod(index, period, true);
        long periodPositionUs = positionUs - period.positionUs;
        if (period.durationUs != TimeHolder.UNSET) {
            periodPositionUs = Math.min(periodPositionUs, period.durationUs - 1);
        }
        return Pair.create(period.uid, Math.max(0L, periodPositionUs));
    }
}
