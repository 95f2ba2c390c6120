package app.ui;

/** Handles an error that reaches the app's code. */
public interface ErrorHandler {
    void handle(Object value, Object extra);

    default void handle(Object value) {
        handle(value, null);
    }
}
