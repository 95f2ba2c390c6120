package app.ui;

/** A flag that threads can wait on until it opens. */
public final class ConditionFlag {
    public boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
