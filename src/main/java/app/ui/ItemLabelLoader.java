package app.ui;

import bitpit.launcher.savesystem.Database;

/** Loads an item's label from the apps or the stored shortcuts. */
public final class ItemLabelLoader {
    public final Object context;
    public final Object sharedInstance;
    public final Object value;

    public ItemLabelLoader(LauncherItem item, AppSource apps, Database database) {
        this.context = item;
        this.sharedInstance = apps;
        this.value = database;
    }
}
