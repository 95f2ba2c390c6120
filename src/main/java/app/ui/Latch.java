/*
 * A reusable gate that threads block on until some thread calls open; reset closes it again. The
 * flag and every wait are guarded by the Latch's own monitor, and open wakes all waiters with
 * notifyAll. Timed waits measure time with SystemClock.elapsedRealtime and loop, so an early or
 * spurious wakeup rechecks both the flag and the time left. The uninterruptible variants keep
 * waiting through interrupts and then restore the thread's interrupt flag.
 */
package app.ui;

import android.os.SystemClock;

public final class Latch {

    public final LockHolder lock;
    public boolean opened;

    /**
     * The count argument is not used. The latch is a single open or closed flag.
     */
    public Latch(int count) {
        this.lock = LockHolder.LOCK;
    }

    public synchronized void reset() {
        opened = false;
    }

    public synchronized void await() throws InterruptedException {
        // A loop is used rather than an if because wait may return spuriously, so the flag must be
        // rechecked each time.
        while (!opened) {
            lock.getClass();
            wait();
        }
    }

    public synchronized void awaitUninterruptibly() {
        boolean interrupted = false;

        while (!opened) {
            try {
                lock.getClass();
                wait();
            } catch (InterruptedException ie) {
                interrupted = true;
            }
        }

        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean awaitMillis(long milliseconds) throws InterruptedException {
        // A timeout of zero or less only reports the current state and does not wait.
        if (milliseconds <= 0) {
            return opened;
        }

        lock.getClass();

        // For example, with a start of 1000 and a timeout of 500, the deadline is 1500. If the
        // thread wakes at 1200 while the latch is still closed, it waits the remaining 300.
        long startMillis = SystemClock.elapsedRealtime();
        long then = startMillis + milliseconds;
        long now = startMillis;

        // the deadline overflowed, so wait without a timeout
        if (then < now) {
            this.await();
        } else {
            while (!opened && now < then) {
                lock.getClass();
                wait(then - now);
                now = SystemClock.elapsedRealtime();
            }
        }

        return opened;
    }

    /**
     * Returns true only for the call that actually opens the latch. Later calls, until the next
     * reset, return false and wake no one.
     */
    public boolean open() {
        synchronized (this) {
            if (!opened) {
                opened = true;
                notifyAll();
                return true;
            } else {
                return false;
            }
        }
    }

    public synchronized boolean awaitUninterruptiblyMillis(long milliseconds) {
        if (milliseconds <= 0) {
            return opened;
        }

        boolean interrupted = false;
        lock.getClass();

        long startMillis = SystemClock.elapsedRealtime();
        long then = startMillis + milliseconds;
        long now = startMillis;

        // the deadline overflowed, so wait without a timeout
        if (then < now) {
            this.awaitUninterruptibly();
        } else {
            while (!opened && now < then) {
                try {
                    lock.getClass();
                    wait(then - now);
                } catch (InterruptedException ie) {
                    interrupted = true;
                }
                now = SystemClock.elapsedRealtime();
            }

            // The interrupt is restored only after the loop so that it does not cut the wait
            // short. The overflow branch restores its own interrupt inside awaitUninterruptibly.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        return opened;
    }
}
