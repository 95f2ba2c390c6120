package app.ui;

/** A scheduled task with its priority and flags. */
public abstract class TaskBase {
    public final int priority;
    public int flags;

    public TaskBase(int priority) {
        this.priority = priority;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
