package app.ui;

/** Keeps the error that building a handler failed with. */
public final class HandlerFailure {
    public final Throwable error;

    public HandlerFailure(Throwable error) {
        this.error = error;
    }
}
