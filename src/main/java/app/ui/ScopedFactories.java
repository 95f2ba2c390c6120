package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions that create the scoped state holders of the app's second module; index picks the class. */
public final class ScopedFactories implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ScopedFactories(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 21:
                return new SessionState();
            case 22:
                return new DrawerState();
            case 23:
                return new SearchState();
            case 24:
                return new SelectionState();
            default:
                return new EditModeState();
        }
    }
}
