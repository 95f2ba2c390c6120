package app.ui;

/** An icon pack themed with the accent colour. */
public final class ThemedIconPack implements IconPackChoice {
    public final String packageName;

    public ThemedIconPack(String packageName) {
        this.packageName = packageName;
    }
}
