/*
 * Opens the app's database through AppDatabase, makes sure its four tables exist on each
 * construction, and hands out a ShortcutStore over it.
 */
package bitpit.launcher.savesystem;

import android.content.Context;

import app.ui.AppDatabase;
import app.ui.ShortcutStore;

/** The app's database, with the tables of its stored apps, shortcuts, hidden items and item values. */
public class Database extends AppDatabase {
    public Database(Context context) {
        super(context);
        // IF NOT EXISTS leaves a table and its rows as they are, so a changed column list here
        // does not alter a table already made.
        database.execSQL("CREATE TABLE IF NOT EXISTS apps (package_name TEXT, class_name TEXT, user_serial INTEGER, flags INTEGER, last_seen_time INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS shortcuts (id TEXT PRIMARY KEY, package_name TEXT, class_name TEXT, user_id INTEGER, label TEXT, custom_label TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS hidden_items (item_id TEXT PRIMARY KEY)");
        database.execSQL("CREATE TABLE IF NOT EXISTS item_values (item_id TEXT, value INTEGER)");
    }

    /**
     * Each call makes a new ShortcutStore.
     */
    public ShortcutStore getShortcutStore() {
        return new ShortcutStore(this);
    }
}
