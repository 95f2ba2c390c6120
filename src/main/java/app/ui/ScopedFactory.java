package app.ui;

import org.koin.core.definition.Kind;
import org.koin.core.instance.ScopedInstanceFactory;

/** A scoped-instance factory for a definition (Koin's ScopedInstanceFactory), added with TaskRegistry.add. */
public final class ScopedFactory {
    public final ScopedInstanceFactory<Object> factory;

    /** The int is not read: the factory keeps the instance it creates for each scope, as Koin's scoped does. */
    public ScopedFactory(Definition definition, int flags) {
        this.factory = new ScopedInstanceFactory<>(definition.bean(Kind.Scoped), true);
    }
}
