package app.ui;

/** Handles a key and value, or throws. */
public interface Handler {
    void invokeOrThrow(Object key, Object value);
}
