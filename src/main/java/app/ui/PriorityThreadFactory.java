package app.ui;

import java.util.concurrent.ThreadFactory;

/** Makes the Sesame workers' threads; the index is unused. */
public final class PriorityThreadFactory implements ThreadFactory {
    public PriorityThreadFactory(int index) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "sesame-worker");
    }
}
