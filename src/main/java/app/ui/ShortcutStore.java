package app.ui;

import android.database.Cursor;

import bitpit.launcher.savesystem.Database;

/** The shortcuts table of the app's database. */
public final class ShortcutStore {
    public final Database database;

    public ShortcutStore(Database database) {
        this.database = database;
    }

    /** The stored shortcut with this id, or null. */
    public ShortcutEntity getShortcut(String id) {
        try (Cursor c = database.database.rawQuery(
                "SELECT id, package_name, class_name, label, custom_label FROM shortcuts WHERE id = ?", new String[]{id})) {
            return c.moveToNext() ? ShortcutEntity.from(c) : null;
        }
    }
}
