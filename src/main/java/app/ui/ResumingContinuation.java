package app.ui;

/**
 * Continuation wrapper that re-invokes a SuspendingAction when resumed.
 */
public final class ResumingContinuation extends ContinuationBase {
    public CapturedState captured;
    public int label;
    public Object result;
    public final SuspendingAction owner;

    public ResumingContinuation(SuspendingAction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // Stored before invoke so the owner can read the resumed value from this continuation.
        result = value;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object r = owner.invoke(null, null, this);
        // The suspension marker passes through unwrapped; only a finished value is wrapped.
        if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return r;
        return new SuspendResult(r);
    }
}
