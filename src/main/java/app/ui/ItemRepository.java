package app.ui;

import android.database.DatabaseUtils;

import bitpit.launcher.savesystem.Database;

/** The items' stored state in the app's database. */
public abstract class ItemRepository {
    public final Database database;

    protected ItemRepository(Database database) {
        this.database = database;
    }

    /** Whether the item is hidden; a database error is thrown as SQLException. */
    public static Boolean isHidden(ItemRepository repository, LauncherItem item) {
        return DatabaseUtils.longForQuery(repository.database.database,
                "SELECT COUNT(*) FROM hidden_items WHERE item_id = ?", new String[]{item.key.id}) > 0;
    }
}
