package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** A two-argument action run off the caller's thread. */
public final class SuspendingAction {
    public final Function2 action;

    public SuspendingAction(Function2 action) {
        this.action = action;
    }

    /** Suspending: runs the action with both arguments on the IO dispatcher; finishes with its kotlin.Result (failures kept). */
    public Object invoke(Object first, Object second, Continuation completion) {
        ResumingContinuation c;
        if (completion instanceof ResumingContinuation && (((ResumingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (ResumingContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ResumingContinuation(this, completion);
        }
        if (c.label != 0) {
            return c.result;
        }
        c.label = 1;
        try {
            return BuildersKt.withContext(Dispatchers.getIO(), (scope, k) -> action.invoke(first, second), c);
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }
}
