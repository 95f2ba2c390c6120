package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Owner of a delayed value: its suspending call waits, then finishes with the value it was given. */
public final class CoroutineOwner {
    /** Suspending: waits delayMillis on the caller's dispatcher, then finishes with value. */
    public Object invokeSuspend(int delayMillis, Object unused, int value, Object unused2, Continuation completion) {
        CoroutineContinuation c;
        if (completion instanceof CoroutineContinuation && (((CoroutineContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (CoroutineContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CoroutineContinuation(this, completion);
        }
        ResultChecks.throwOnFailure(c.result);
        if (c.label == 0) {
            c.state = value;
            c.label = 1;
            if (DelayKt.delay(delayMillis, c) == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
            }
        }
        return c.state;
    }
}
