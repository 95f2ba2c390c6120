package app.ui;

/** An icon pack app that is installed. */
public final class InstalledIconPack implements IconPackChoice {
    public final String packageName;

    public InstalledIconPack(String packageName) {
        this.packageName = packageName;
    }
}
