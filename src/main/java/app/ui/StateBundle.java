package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The state of one UI node while it is bound: keyed values, a flag and its bag of shared values;
 * and, for an interceptor, the key it last ran with, one remembered value, whether unchanged runs
 * are skipped, and the input callback that its group waits on.
 */
public class StateBundle {
    public long stateId;
    /** True while the node is being created rather than reused. */
    public boolean pending;
    public StateFlag flag;
    public boolean bound;
    public final Map<Object, Object> values = new HashMap<>();
    private final StateBag bag;
    public boolean skipping;
    public Function1 inputCallback;
    private Object key;
    private Object remembered = EmptySlot.INSTANCE;

    public StateBundle(long stateId, StateBag bag) {
        this.stateId = stateId;
        this.bag = bag;
    }

    public StateBundle() {
        this(0L, null);
    }

    public StateBag getBag() {
        return bag;
    }

    public void beginUpdate() {
        bound = false;
    }

    public void setFlag(StateFlag flag) {
        this.flag = flag;
    }

    public void clearFlag() {
        flag = null;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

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
