package app.ui;

/** The version of an item's layout, so that a changed layout is bound anew. */
public interface VersionDescriptor {
}
