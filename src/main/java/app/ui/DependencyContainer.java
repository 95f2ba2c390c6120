package app.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/** The dependencies registered for each type. */
public class DependencyContainer {
    public final HashMap<Class, Set> registered = new HashMap<>();

    /** Every dependency registered under the key's type; empty when there is none. */
    public Set getAll(QualifiedKey key) {
        Set all = registered.get(key.type);
        return all != null ? all : Collections.emptySet();
    }
}
