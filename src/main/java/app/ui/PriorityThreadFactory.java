package app.ui;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes background-priority daemon threads; the index is unused. */
public final class PriorityThreadFactory implements ThreadFactory {
    public PriorityThreadFactory(int index) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "sesame-worker");
        thread.setDaemon(true);
        return thread;
    }
}
