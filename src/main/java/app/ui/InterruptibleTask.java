package app.ui;

import java.util.concurrent.ExecutionException;

/** Work run once on an executor, which flags when it started and finished and may be cancelled. */
public abstract class InterruptibleTask implements Runnable {
    public final Latch started = new Latch(0);
    public final Latch finished = new Latch(0);
    private volatile boolean canceled;
    private volatile Thread worker;
    private volatile Throwable failure;

    protected abstract void doWork() throws Exception;

    @Override
    public final void run() {
        worker = Thread.currentThread();
        started.open();
        try {
            if (!canceled) {
                doWork();
            }
        } catch (Throwable t) {
            failure = t;
        } finally {
            worker = null;
            finished.open();
        }
    }

    /** Stops the work: before it starts, or, when interrupt is set, by interrupting it. */
    public void cancel(boolean interrupt) {
        canceled = true;
        Thread thread = worker;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
    }

    /** Waits for the work to finish; its failure is thrown wrapped. */
    public Object get() throws ExecutionException, InterruptedException {
        finished.await();
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return null;
    }
}
