package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions that create two classes of the app's first module; index picks the class. */
public final class ProviderFactories implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ProviderFactories(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 28:
                return new NotificationTracker();
            default:
                return new FolderRepositoryImpl();
        }
    }
}
