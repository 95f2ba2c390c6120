package app.ui;

import java.util.concurrent.Executor;

/** Runs a client's service steps: its executor and the bound service (the token) they run against. */
public final class TaskRunner {
    private final Executor executor;
    public final AiCoreService token;

    public TaskRunner(Executor executor, AiCoreService token) {
        this.executor = executor;
        this.token = token;
    }

    public Executor executor() {
        return executor;
    }
}
