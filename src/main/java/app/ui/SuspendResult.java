package app.ui;

/** A finished kotlin.Result value, boxed as a resumed suspending call hands it to its caller. */
public final class SuspendResult {
    /** The unboxed result: the value, or kotlin's failure holder. */
    public final Object value;

    public SuspendResult(Object value) {
        this.value = value;
    }
}
