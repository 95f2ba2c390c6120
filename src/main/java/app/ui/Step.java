package app.ui;

/** A step posted to a controller; what kind 9 does is not in these files, so it does nothing yet. */
public final class Step implements Runnable {
    public final int kind;
    public final Object payload;

    public Step(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
