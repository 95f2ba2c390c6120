/*
 * Continuation that stores the value it is resumed with, marks its label, and hands itself back to
 * the owner's invokeSuspend so that call can continue.
 */
package app.ui;

public final class CoroutineContinuation extends ContinuationBase {
    public int state;
    public int label;
    public Object result;
    public final CoroutineOwner outer;

    public CoroutineContinuation(CoroutineOwner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits as they were.
        label = label | Integer.MIN_VALUE;
        return outer.invokeSuspend(0, null, 0, null, this);
    }
}
