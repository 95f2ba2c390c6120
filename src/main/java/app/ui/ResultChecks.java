package app.ui;

import kotlin.ResultKt;

/** Checks on a kotlin.Result value a continuation is resumed with. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failure result; a success passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
