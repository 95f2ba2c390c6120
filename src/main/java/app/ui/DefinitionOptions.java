package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/** Koin's definition options: the callback edits the definition, and secondary types it adds are registered. */
public final class DefinitionOptions {
    private DefinitionOptions() {
    }

    /** A null options callback leaves the definition as it is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DefinitionEntry apply(DefinitionEntry entry, Function1<Object, ?> options) {
        Function1<BeanDefinition, Unit> edit = options == null ? null : bean -> {
            Definition definition = new Definition(bean.getPrimaryType(), bean.getQualifier(), bean.getDefinition(), 0);
            definition.secondaryTypes = bean.getSecondaryTypes();
            options.invoke(definition);
            bean.setSecondaryTypes(definition.secondaryTypes);
            return Unit.INSTANCE;
        };
        OptionDSLKt.onOptions((KoinDefinition) entry.koin, (Function1) edit);
        return entry;
    }
}
