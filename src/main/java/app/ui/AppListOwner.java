package app.ui;

/** Owns the app list and where its apps come from. */
public final class AppListOwner {
    public final AppSource appSource;

    public AppListOwner(AppSource appSource) {
        this.appSource = appSource;
    }
}
