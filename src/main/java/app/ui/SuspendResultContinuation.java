/*
 * Continuation that, when resumed, re-enters owner.invoke with itself, passing suspension through
 * and wrapping any other outcome in SuspendResult.
 */
package app.ui;

public final class SuspendResultContinuation extends ContinuationBase {
    public int label;

    public final ResultSource owner;

    public Object result;

    public SuspendResultContinuation(ResultSource owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before owner.invoke runs again and keeps its other bits.
        label |= Integer.MIN_VALUE;
        Object outcome = owner.invoke(null, this);
        return outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED ? outcome : new SuspendResult(outcome);
    }
}
