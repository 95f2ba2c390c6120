package app.ui;

/** Errors raised by dialog callbacks. */
public final class DialogBuilder {
    private DialogBuilder() {
    }

    /** The exception to throw for value: a Throwable becomes the cause, anything else the message. */
    public static RuntimeException wrapException(Object value) {
        return value instanceof Throwable ? new IllegalStateException((Throwable) value) : new IllegalStateException(String.valueOf(value));
    }
}
