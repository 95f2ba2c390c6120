package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A definition of the app's Koin modules: its type, qualifier and definition function;
 * secondaryTypes holds the types it is also bound to. Its factory makes Koin's BeanDefinition of it.
 */
public final class Definition {
    public final KClass<?> primaryType;
    public final Qualifier qualifier;
    public final Function2 definition;
    public List<KClass<?>> secondaryTypes = CollectionsKt.emptyList();

    /** The last argument is not read: the factory made from the definition sets its kind. */
    public Definition(KClass<?> primaryType, Qualifier qualifier, Function2 definition, int flags) {
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
    }

    /** Koin's definition of the given kind, in the root scope. */
    public BeanDefinition<Object> bean(Kind kind) {
        return new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, qualifier, definition, kind, secondaryTypes);
    }
}
