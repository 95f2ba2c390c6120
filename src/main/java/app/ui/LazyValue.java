/*
 * Double-checked locking. The volatile read skips the lock once a value is set, and the recheck
 * inside the lock keeps two threads from both running the initializer.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value computed by its initializer on first read, then kept. */
public final class LazyValue implements Lazy<Object> {
    /**
     * A private sentinel, so a null result still counts as initialized.
     */
    private static final Object UNSET = new Object();
    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == UNSET) {
            synchronized (this) {
                if (value == UNSET) {
                    value = initializer.invoke();
                    // Drops the initializer so what it captured can be collected.
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
