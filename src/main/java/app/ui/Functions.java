package app.ui;

import kotlin.jvm.functions.Function1;

/** Groups of a StateBundle that wait for input. */
public final class Functions {
    private Functions() {
    }

    /** Makes onInput the callback that the state's next input is handed to. */
    public static void waitGroup(int flags, Function1 onInput, StateBundle state, Object modifier) {
        state.inputCallback = onInput;
    }
}
