/*
 * Static factory that wraps a package name in a new IconPackRef.
 */
package app.ui;

/** Makes icon pack references. */
public final class IconPackRefFactory {
    private IconPackRefFactory() {
    }

    public static IconPackRef fromPackage(String packageName) {
        return new IconPackRef(packageName);
    }
}
