package app.ui;

import java.util.concurrent.Executor;

/** Makes tasks: finished ones, and one that runs a step on an executor. */
public final class ResultTasks {
    private ResultTasks() {
    }

    public static ResultTask forResult(Object result) {
        ResultTask task = new ResultTask();
        task.finish(result, null);
        return task;
    }

    public static ResultTask forException(Exception exception) {
        ResultTask task = new ResultTask();
        task.finish(null, exception);
        return task;
    }

    /** Runs the step on the value on the executor; the task finishes as the step's task did, or with what it threw. */
    public static ResultTask submit(Executor executor, ResultFunction step, Object value) {
        ResultTask task = new ResultTask();
        executor.execute(() -> {
            try {
                ResultTask done = step.apply(value);
                task.finish(done.getResult(), done.getException());
            } catch (RuntimeException e) {
                task.finish(null, e);
            }
        });
        return task;
    }
}
