package app.ui;

import android.database.Cursor;

import bitpit.launcher.savesystem.Database;

public final class ItemRepositoryImpl extends ItemRepository {
    public ItemRepositoryImpl(Database database) {
        super(database);
    }

    /** The least of the item's stored values, or null when it has none. */
    public Long getMinValue(LauncherItem item) {
        try (Cursor c = database.database.rawQuery("SELECT MIN(value) FROM item_values WHERE item_id = ?", new String[]{item.key.id})) {
            return c.moveToNext() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }
}
