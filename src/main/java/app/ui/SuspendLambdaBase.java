package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A coroutine body on Kotlin's own suspend-lambda runtime, so kotlinx builders (runBlocking, launch)
 * run it. Bodies override invokeSuspend and create(completion, value); the runtime's
 * create(value, completion) is forwarded to the latter.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
