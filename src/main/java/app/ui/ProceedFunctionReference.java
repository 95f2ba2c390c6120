/*
 * Adapts a bound reference so that invoking it with some text calls proceed on its ProceedTarget
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to a one-argument method; index 19 is ProceedTarget.proceed(String). */
public final class ProceedFunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int index;

    public ProceedFunctionReference(int arity, Object receiver, Class owner, String name, String signature,
            int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    /**
     * Throws ClassCastException when the receiver is not a ProceedTarget or the argument is not a
     * String. The index is not consulted here.
     */
    @Override
    public Object invoke(Object text) {
        ((ProceedTarget) receiver).proceed((String) text);
        return Unit.INSTANCE;
    }
}
