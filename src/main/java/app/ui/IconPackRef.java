package app.ui;

/** An icon pack, by package. */
public final class IconPackRef {
    public final String packageName;

    public IconPackRef(String packageName) {
        this.packageName = packageName;
    }
}
