/*
 * Finds the Unsafe instance by scanning Unsafe's declared fields with reflection. It returns the
 * first static value that is an Unsafe and throws NoSuchFieldException when none is found.
 */
package app.ui;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Reads the Unsafe instance out of its class when Unsafe.getUnsafe refuses the caller. */
public final class PrivilegedUnsafeAction implements PrivilegedExceptionAction {
    public final int kind;

    public PrivilegedUnsafeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            // Calling setAccessible first lets the following read pass Java's access checks.
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Unsafe) {
                return value;
            }
        }
        throw new NoSuchFieldException("Unsafe instance");
    }
}
