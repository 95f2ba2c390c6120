package app.ui;

/** An app's activity as a launcher item. */
public final class AppItem extends LauncherItem {
    public final AppKey appKey;

    public AppItem(AppKey appKey) {
        super(new ItemKey(appKey.componentName.flattenToString()));
        this.appKey = appKey;
    }
}
