package app.ui;

/** Handles an operation that is not supported. */
public interface OperationHandler {
    void throwUnsupported(Object bundle, Object key);
}
