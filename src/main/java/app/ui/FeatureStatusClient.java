package app.ui;

/** Asks the AiCore service for feature statuses through its task runner. */
public final class FeatureStatusClient {
    public final TaskRunner taskRunner;

    public FeatureStatusClient(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
