/*
 * Works as a Koin definition lambda: each invoke ignores the scope and parameters and builds a new
 * task object chosen by the index fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions of the task module (TaskDispatcher case 9); index picks the class. */
public final class CodeKey implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public CodeKey(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 24:
                return new Task13();
            case 25:
                return new Task22();
            case 26:
                return new Task23();
            case 27:
                return new Task24();
            case 28:
                return new Task25();
            default:
                // Any index outside 24 to 28 lands here, so an unknown index yields Task26 rather
                // than an error.
                return new Task26();
        }
    }
}
