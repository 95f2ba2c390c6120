package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Runs steps in its own coroutine context (a dispatcher) and hands their values back to the caller. */
public final class StepScheduler {
    public final CoroutineContext context;

    public StepScheduler(CoroutineContext context) {
        this.context = context;
    }

    /** Suspending: runs step (a Function0) in this scheduler's context; finishes with its value. */
    public Object dispatch(Object step, Continuation completion) {
        ContinuationStep c;
        if (completion instanceof ContinuationStep && (((ContinuationStep) completion).state & Integer.MIN_VALUE) != 0) {
            c = (ContinuationStep) completion;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new ContinuationStep(this, completion);
        }
        ResultChecks.throwOnFailure(c.result);
        if (c.state != 0) {
            return c.result;
        }
        c.state = 1;
        return BuildersKt.withContext(context, (scope, k) -> ((Function0) step).invoke(), c);
    }
}
