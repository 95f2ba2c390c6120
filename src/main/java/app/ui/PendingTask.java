package app.ui;

import kotlin.jvm.functions.Function0;

/** Work waiting to be run; compute runs it and gives its result. */
public final class PendingTask {
    private final Function0<?> action;

    public PendingTask(Function0<?> action) {
        this.action = action;
    }

    public Object compute() {
        return action.invoke();
    }
}
