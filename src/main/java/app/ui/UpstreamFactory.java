package app.ui;

import androidx.media3.common.PriorityTaskManager;

/** Makes upstream sources that run at a priority of a task manager (none: always). */
public final class UpstreamFactory {
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    public UpstreamFactory(PriorityTaskManager priorityTaskManager, int priority) {
        this.priorityTaskManager = priorityTaskManager;
        this.priority = priority;
    }

    public UpstreamSource createSource() {
        return new UpstreamSource(priorityTaskManager, priority);
    }
}
