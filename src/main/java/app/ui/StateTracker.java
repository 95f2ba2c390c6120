package app.ui;

/** Resolves the value a node binds against its bundle; a plain value resolves to itself. */
public final class StateTracker {
    private StateTracker() {
    }

    public static ValueHolder2 track(StateBundle bundle, ValueHolder2 value) {
        return value;
    }
}
