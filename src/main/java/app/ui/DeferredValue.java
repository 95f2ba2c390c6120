package app.ui;

/** A value computed when asked for, by its pending task. */
public final class DeferredValue {
    public final PendingTask source;

    public DeferredValue(PendingTask source) {
        this.source = source;
    }
}
