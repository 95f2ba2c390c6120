package app.ui;

import android.content.ComponentName;

import bitpit.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

/** The launcher's items for a profile: its items, the extra items shown after them, and the database. */
public final class LauncherModel {
    public final Database items;
    public final ProfileInfo user;
    public final ArrayList<LauncherItem> itemList = new ArrayList<>();
    public final ArrayList<LauncherItem> extraItems = new ArrayList<>();

    public LauncherModel(Database items, ProfileInfo user) {
        this.items = items;
        this.user = user;
    }

    /** A copy of the items. */
    public ArrayList<LauncherItem> getItemList() {
        return new ArrayList<>(itemList);
    }

    public List<LauncherItem> getExtraItems() {
        return extraItems;
    }

    /** The stored shortcut as an item, under the label the user gave it, else its own; the flag is unused. */
    public LauncherItem loadItem(ShortcutEntity entity, boolean flag) {
        return new LauncherShortcut(entity.id, new ComponentName(entity.packageName, entity.className),
                entity.customLabel != null ? entity.customLabel : entity.label);
    }
}
