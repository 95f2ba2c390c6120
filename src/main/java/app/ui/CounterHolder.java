/*
 * Holds one shared AtomicLong counter, which starts at 42.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CounterHolder {
    public static final AtomicLong counter = new AtomicLong(42L);
}
