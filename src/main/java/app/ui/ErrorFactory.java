package app.ui;

/** Builds the exception that a throwing handler throws for a value. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static RuntimeException create(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }
}
