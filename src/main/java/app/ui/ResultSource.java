package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** A result computed elsewhere (a Deferred); its suspending call waits for it. */
public final class ResultSource {
    public final Deferred deferred;

    public ResultSource(Deferred deferred) {
        this.deferred = deferred;
    }

    /** Suspending: waits for the deferred value; finishes with it as a kotlin.Result (failures kept). */
    public Object invoke(Object unused, Continuation completion) {
        SuspendResultContinuation c;
        if (completion instanceof SuspendResultContinuation && (((SuspendResultContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SuspendResultContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendResultContinuation(this, completion);
        }
        if (c.label != 0) {
            return c.result;
        }
        c.label = 1;
        try {
            return deferred.await(c);
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }
}
