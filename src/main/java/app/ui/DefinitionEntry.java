package app.ui;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;

/** A definition registered in a module: Koin's KoinDefinition, which options and bindings extend. */
public final class DefinitionEntry {
    public final KoinDefinition<?> koin;

    public DefinitionEntry(TaskRegistry module, InstanceFactory<?> factory) {
        this.koin = new KoinDefinition<>(module.module, factory);
    }
}
