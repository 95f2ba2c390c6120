package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Registered generic types, written as text such as "HandledType<out HandledType<T1>>". */
public final class TypeRegistry {
    public static final List<String> REGISTERED = new CopyOnWriteArrayList<>();

    private TypeRegistry() {
    }

    public static String describe(Class<?> type, Object argument) {
        return type.getSimpleName() + "<" + argument + ">";
    }

    /** Variance as in kotlin.reflect.KVariance: 0 invariant, 1 in, 2 out. */
    public static String withVariance(String type, int variance) {
        return (variance == 1 ? "in " : variance == 2 ? "out " : "") + type;
    }

    public static void register(String type) {
        REGISTERED.add(type);
    }
}
