package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The state of one UI node while it is bound: keyed values, a flag and its bag of shared values. */
public class StateBundle {
    public long stateId;
    /** True while the node is being created rather than reused. */
    public boolean pending;
    public StateFlag flag;
    public boolean bound;
    public final Map<Object, Object> values = new HashMap<>();
    private final StateBag bag;

    public StateBundle(long stateId, StateBag bag) {
        this.stateId = stateId;
        this.bag = bag;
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
}
