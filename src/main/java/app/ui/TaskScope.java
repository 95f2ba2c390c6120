package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The Koin definition function of the task module's first type (TaskDispatcher case 9). */
public final class TaskScope implements Function2<Scope, ParametersHolder, Object> {
    public static final TaskScope ROOT = new TaskScope();

    private TaskScope() {
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        return new Task01();
    }
}
