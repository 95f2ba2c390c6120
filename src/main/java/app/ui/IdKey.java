/*
 * Turns a fixed index into a newly built task object on each invoke, so Koin gets a fresh instance
 * per resolution. The scope and parameters are ignored, and the index is fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions of the task module (TaskDispatcher case 9); index picks the class. */
public final class IdKey implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public IdKey(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 8:
                return new Task02();
            case 9:
                return new Task03();
            case 10:
                return new Task04();
            case 11:
                return new Task05();
            case 12:
                return new Task06();
            case 13:
                return new Task08();
            case 14:
                return new Task09();
            // Indexes 0 to 7 and any other unlisted value yield Task11 instead of throwing.
            default:
                return new Task11();
        }
    }
}
