/*
 * A two-argument function over a StateBundle and an Integer that does one of two things for a
 * ProceedTarget. Kind 0 checks the state's gate and then runs Functions.waitGroup with a cached
 * "proceed" function reference, creating and storing that reference when needed; if the gate
 * refuses, it calls onSkipped. The other kind calls proceedAt on the target. Both paths return
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

// Two-argument function: kind 0 remembers a "proceed" reference and hands it on, other kinds forward to ProceedTarget.proceedAt
public final class ProceedInterceptor implements Function2 {
    public final int kind;
    public final ProceedTarget target;

    public ProceedInterceptor(ProceedTarget target, int variant) {
        this.kind = 1;
        this.target = target;
    }

    public ProceedInterceptor(ProceedTarget target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        StateBundle state = (StateBundle) arg1;
        Integer id = (Integer) arg2;

        switch (kind) {
            case 0: {
                // gate through state.canProceed() / onSkipped()
                int flags = id.intValue();
                // Blocking is false only when the low two bits equal 2: a value of 6 gives 6 & 3 =
                // 2, so false, while 3 gives true.
                boolean blocking = (flags & 0x3) != 2;
                // Only the lowest bit of the value goes into the gate check, together with the
                // blocking flag.
                if (state.canProceed(flags & 0x1, blocking)) {
                    boolean changed = state.isWaiting(target);
                    Object callback = state.takeResult();
                    // A new reference is made when the state reports a change for this target or
                    // holds no stored result (EmptySlot). It is registered with addCallback so
                    // that later calls can take it back through takeResult instead of creating
                    // another.
                    if (changed || callback == EmptySlot.INSTANCE) {
                        ProceedFunctionReference reference = new ProceedFunctionReference(1, target, ProceedTarget.class,
                                "proceed", "proceed(Ljava/lang/String;)V", 0, 19);
                        state.addCallback(reference);
                        callback = reference;
                    }
                    // The stored callback must be a FunctionReference that also implements
                    // Function1.
                    Functions.waitGroup(0, (Function1) (FunctionReference) callback, state, null);
                } else {
                    state.onSkipped();
                }
                return unit;
            }

            default: {
                // target.proceedAt(flags, state)
                int flags = ChangeFlags.adjust(1);
                target.proceedAt(flags, state);
                return unit;
            }
        }
    }
}
