package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    /** The mode argument is unused: every LazyValue computes its value once. */
    public static LazyValue lazy(int mode, Function0<?> initializer) {
        return new LazyValue(initializer);
    }
}
