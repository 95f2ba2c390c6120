package app.ui;

import bitpit.launcher.savesystem.Database;

/** Loads an item's label from the apps or the stored shortcuts. */
public final class ItemLabelLoader {
    public final Object item;
    public final Object apps;
    public final Object database;

    public ItemLabelLoader(LauncherItem item, AppSource apps, Database database) {
        this.item = item;
        this.apps = apps;
        this.database = database;
    }
}
