/*
 * Abstract hooks for the atomic reads, lazy link writes and compare-and-set updates on a
 * ListState's head, next marker and value, and on a Waiter's thread; subclasses supply the
 * mechanism.
 */
package app.ui;

/** The atomic field operations on a ListState and its Waiters. */
public abstract class QueueSyncBase {
    public abstract void setWaiterThread(Waiter waiter, Thread thread);

    public abstract Marker spinNext(ListState node);

    public abstract Waiter spinHead(ListState node);

    public abstract void lazySetLink(Waiter waiter, Waiter link);

    public abstract boolean casHead(ListState node, Waiter expect, Waiter update);

    public abstract boolean casNext(ListState node, Marker expect, Marker update);

    public abstract boolean casValue(ListState node, Object expect, Object update);
}
