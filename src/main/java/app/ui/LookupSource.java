package app.ui;

/** Gives the id that a name maps to from the id of a context, or null. */
public interface LookupSource {
    Object lookup(Object name, int contextId);
}
