/*
 * Builds a new task object on each invoke, chosen by the index fixed at construction, and ignores
 * the Koin scope and parameters. Several indexes overlap with IdKey's but name different classes:
 * index 8 gives Task16 here and Task02 in IdKey. The meaning of an index therefore depends on
 * which of the two classes wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions of the task module (TaskDispatcher case 9); index picks the class. */
public final class IndexKey implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 0:
                return new Task27();
            case 1:
                return new Task28();
            case 2:
                return new Task29();
            case 3:
                return new Task30();
            case 4:
                return new Task31();
            case 5:
                return new Task12();
            case 6:
                return new Task14();
            case 7:
                return new Task15();
            case 8:
                return new Task16();
            case 9:
                return new Task17();
            case 10:
                return new Task18();
            case 11:
                return new Task19();
            case 12:
                return new Task20();
            // Index 13, negative values and anything above 13 all yield Task21 instead of
            // throwing.
            default:
                return new Task21();
        }
    }
}
