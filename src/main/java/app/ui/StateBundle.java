package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The state one interceptor keeps between its runs: the key it last ran with, one remembered
 * value, whether unchanged runs are skipped, and the input callback that its group waits on.
 */
public class StateBundle {
    public boolean skipping;
    public Function1 inputCallback;
    private Object key;
    private Object remembered = EmptySlot.INSTANCE;

    /** A run goes ahead when its parameters changed or runs are not being skipped. */
    public boolean canProceed(int flags, boolean changed) {
        return changed || !skipping;
    }

    /** Whether the key differs from the one of the last run; it is kept for the next. */
    public boolean isWaiting(Object key) {
        boolean changed = !Intrinsics.areEqual(this.key, key);
        this.key = key;
        return changed;
    }

    /** The remembered value, or EmptySlot.INSTANCE. */
    public Object takeResult() {
        return remembered;
    }

    public void addCallback(Object value) {
        remembered = value;
    }

    /** A skipped run leaves everything as it was. */
    public void onSkipped() {
    }
}
