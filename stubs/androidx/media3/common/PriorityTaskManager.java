// Stands in for media3-common's PriorityTaskManager: tasks register their priority, and a task may
// proceed only while no task of higher priority is registered.
package androidx.media3.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PriorityTaskManager {
    private final List<Integer> queue = new ArrayList<>();

    /** Thrown when a task may not proceed. */
    public static class PriorityTooLowException extends IOException {
        public PriorityTooLowException(int priority, int highestPriority) {
            super("Priority too low [priority=" + priority + ", highest=" + highestPriority + "]");
        }
    }

    public synchronized void add(int priority) {
        queue.add(priority);
    }

    public synchronized void remove(int priority) {
        queue.remove(Integer.valueOf(priority));
    }

    public synchronized void proceedOrThrow(int priority) throws PriorityTooLowException {
        int highest = queue.isEmpty() ? Integer.MIN_VALUE : Collections.max(queue);
        if (priority < highest) {
            throw new PriorityTooLowException(priority, highest);
        }
    }
}
