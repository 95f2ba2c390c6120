package app.ui;

/** A failed result as a state value: the exception it failed with. */
public final class WrappedFailure {
    public final Throwable exception;

    public WrappedFailure(Throwable exception) {
        this.exception = exception;
    }
}
