package app.ui;

/** Writes and removes a StateBundle's keyed values. */
public final class StateWriter {
    private StateWriter() {
    }

    public static void write(Object key, StateBundle bundle, Object value) {
        bundle.values.put(key, value);
    }

    public static void remove(StateBundle bundle, Object key) {
        bundle.values.remove(key);
    }
}
