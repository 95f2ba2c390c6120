package app.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;

/** The help list's loading state, first not loading; the index is unused. */
public final class ViewModelLambda implements Function0<Object> {
    public ViewModelLambda(int index) {
    }

    @Override
    public Object invoke() {
        return StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
