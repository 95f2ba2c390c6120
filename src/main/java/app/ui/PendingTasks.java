/*
 * Runs a pending task on the caller's thread and returns its result.
 */
package app.ui;

/** Runs pending tasks. */
public final class PendingTasks {
    private PendingTasks() {
    }

    public static Object execute(PendingTask task) {
        return task.compute();
    }
}
