package app.ui;

/** Loads its owner's app list. */
public final class AppListLoader {
    public final AppListOwner owner;

    public AppListLoader(AppListOwner owner) {
        this.owner = owner;
    }
}
