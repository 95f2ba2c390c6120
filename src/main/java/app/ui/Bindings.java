package app.ui;

import kotlin.reflect.KClass;

import org.koin.core.definition.KoinDefinition;
import org.koin.dsl.DefinitionBindingKt;

/** Koin's bind: the definition also answers for the given type. */
public final class Bindings {
    private Bindings() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bind(DefinitionEntry entry, KClass<?> type) {
        DefinitionBindingKt.bind((KoinDefinition) entry.koin, (KClass) type);
    }
}
