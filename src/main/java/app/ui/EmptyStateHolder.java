package app.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The message hub's current empty state (an EmptyStateValue), null for none. */
public final class EmptyStateHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
