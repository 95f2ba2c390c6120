/*
 * Static helpers. wrapFailure turns a Kotlin Result failure into a WrappedFailure carrying its
 * exception and passes other values through. checkEntryNotNull reports a null key or value through
 * Checks.require. createSource pairs a stream with a new SourceTimeout.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Result.Failure;

public abstract class MiscUtils {
    public static final Object wrapFailure(Object result) {
        if (result instanceof Failure) {
            Throwable exception = ((Failure) result).exception;
            return new WrappedFailure(exception);
        }
        return result;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key != null) {
            if (value != null) {
                return;
            }
            Checks.require("null value in entry: " + key.toString() + "=null");
            return;
        }
        Checks.require("null key in entry: null=".concat(String.valueOf(value)));
    }

    public static final InputSource createSource(InputStream stream) {
        return new InputSource(stream, new SourceTimeout());
    }
}
