package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes types (a class with an argument: a TypeArgument or another description, taken count
 * times) and keeps those that handlers register when their class loads.
 */
public final class TypeSpecs {
    public static final List<TypeSpecs> registered = new ArrayList<>();
    public final Class<?> type;
    public final Object argument;
    public final int count;

    public TypeSpecs(Class<?> type, Object argument, int count) {
        this.type = type;
        this.argument = argument;
        this.count = count;
    }

    public static TypeSpecs of(Class<?> type, Object argument) {
        return new TypeSpecs(type, argument, 1);
    }

    public static TypeSpecs withCount(TypeSpecs spec, int count) {
        return new TypeSpecs(spec.type, spec.argument, count);
    }

    public static synchronized void register(TypeSpecs spec) {
        registered.add(spec);
    }
}
