package bitpit.launcher.savesystem;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.ShortcutStore;

/** The app's database: stored apps, shortcuts, hidden items and item values. */
public class Database extends SQLiteOpenHelper {
    public Database(Context context) {
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (package_name TEXT, class_name TEXT, user_serial INTEGER, flags INTEGER, last_seen_time INTEGER)");
        db.execSQL("CREATE TABLE shortcuts (id TEXT PRIMARY KEY, package_name TEXT, class_name TEXT, user_id INTEGER, label TEXT, custom_label TEXT)");
        db.execSQL("CREATE TABLE hidden_items (item_id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE item_values (item_id TEXT, value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ShortcutStore getShortcutStore() {
        return new ShortcutStore(this);
    }
}
