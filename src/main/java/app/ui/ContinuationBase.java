package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Saved state of a suspending call. Resuming runs invokeSuspend, which re-enters the owner; a
 * finished value (or a thrown failure) is handed on to the completion, a suspension waits.
 */
public abstract class ContinuationBase implements Continuation<Object> {
    private final Continuation completion;

    protected ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    /** Re-enters the owner with the result this continuation is resumed with. */
    public abstract Object invokeSuspend(Object result) throws Exception;

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) return;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
