package app.ui;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

/** A Koin module as the app's module functions fill it (OnboardingDialogHandler cases 2 and 9). */
public final class TaskRegistry {
    public final Module module;

    public TaskRegistry(Module module) {
        this.module = module;
    }

    /** Registers a scoped definition under its type. */
    public void add(ScopedFactory definition) {
        module.indexPrimaryType(definition.factory);
    }

    /** Maps a further index key (type name, qualifier and scope) to a registered factory. */
    public void add(String key, InstanceFactory<?> factory) {
        module.saveMapping(key, factory);
    }
}
