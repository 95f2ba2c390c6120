package app.ui;

/** The shared lock object that a Latch holds. */
public final class LockHolder {
    public static final LockHolder LOCK = new LockHolder();

    private LockHolder() {
    }
}
