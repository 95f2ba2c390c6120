package app.ui;

/** Calls back once for each set bit of a mask, from the lowest bit up. */
public final class Scheduler {
    private Scheduler() {
    }

    public static void schedule(long mask, LongSink callback) {
        for (int i = 0; i < Long.SIZE; i++) {
            if ((mask & (1L << i)) != 0L) {
                callback.accept(1L << i);
            }
        }
    }
}
