package app.ui;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/** Koin's module DSL steps: a definition's instance factory, and its registration with options. */
public final class DefinitionHelper {
    private DefinitionHelper() {
    }

    /** A single-instance factory for the definition, registered under its type in the module. */
    public static InstanceFactory<Object> createFactory(Definition definition, TaskRegistry module) {
        InstanceFactory<Object> factory = new SingleInstanceFactory<>(definition.bean(Kind.Singleton));
        module.module.indexPrimaryType(factory);
        return factory;
    }

    /** The factory's registration, with its options applied. */
    public static DefinitionEntry register(TaskRegistry module, InstanceFactory<?> factory, Function1<Object, ?> options) {
        return DefinitionOptions.apply(new DefinitionEntry(module, factory), options);
    }
}
