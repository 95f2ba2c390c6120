/*
 * Builds a Handler on the main looper whose messages are asynchronous, choosing the construction
 * route by API level. The static initializer calls createAsyncHandler once when the class loads
 * and wraps either the new handler or the thrown failure. Errors raised by reflection are thrown
 * on unchanged rather than wrapped.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

// Creates an asynchronous Handler for the main looper when the class is loaded
public abstract class MainThreadHandler {
    public static final int zeroValue;

    private static volatile Choreographer choreographer;

    static {
        zeroValue = 0;
        Object result;
        try {
            result = new HandlerHolder(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable tmp) {
            result = new HandlerFailure(tmp);
        }
    }

    // Selects the right Handler factory for the runtime's API level
    public static final Handler createAsyncHandler(Looper looper) {
        try {
            int apiLevel = Build.VERSION.SDK_INT;

            // On API 28 and later the public static Handler.createAsync(Looper) factory is looked
            // up and invoked with a null receiver.
            if (apiLevel >= Build.VERSION_CODES.P) {
                Class paramTypes[] = new Class[1];
                paramTypes[0] = Looper.class;
                Method createAsync = Handler.class.getDeclaredMethod("createAsync", paramTypes);
                Object result = createAsync.invoke(null, looper);
                return (Handler) result;
            }

            Constructor ctor;
            try {
                Class paramTypes[] = new Class[3];
                paramTypes[0] = Looper.class;
                paramTypes[1] = Handler.Callback.class;
                paramTypes[2] = boolean.class;
                // Below API 28 the three-argument constructor (Looper, Callback, boolean) is
                // tried; when it is not declared, a plain Handler without the async setting is
                // returned.
                ctor = Handler.class.getDeclaredConstructor(paramTypes);
            } catch (NoSuchMethodException nsme) {
                return new Handler(looper);
            }
            // The null callback and the true flag produce a Handler whose messages are marked
            // asynchronous.
            Object result = ctor.newInstance(looper, null, true);
            return (Handler) result;
        } catch (Throwable t) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception, such as one from reflection, leave without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
