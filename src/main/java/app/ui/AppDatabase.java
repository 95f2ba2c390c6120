package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's SQLite database, as its Koin module creates it, and a connection to it: query runs
 * the app's SQL as written; a statement that changes rows runs when its cursor is stepped.
 */
public class AppDatabase {
    /** The tables the app's queries read and change. */
    static final String[] TABLES = {
        "Widget (id INTEGER PRIMARY KEY, package_name TEXT NOT NULL, class_name TEXT NOT NULL, user INTEGER NOT NULL,"
            + " time_stamp INTEGER NOT NULL, widget_id INTEGER NOT NULL, label TEXT, normalized_label TEXT, section_label TEXT,"
            + " width INTEGER NOT NULL, height INTEGER NOT NULL, flags INTEGER NOT NULL, alignment INTEGER NOT NULL)",
        "Purchase (purchase_token TEXT PRIMARY KEY, sku TEXT NOT NULL, purchase_time INTEGER NOT NULL, order_id TEXT,"
            + " jwt TEXT, flags INTEGER NOT NULL)",
        "NotificationChannel (internal_id INTEGER PRIMARY KEY)",
        "Notification (id INTEGER PRIMARY KEY, channel_internal_id INTEGER NOT NULL)",
    };

    public final SQLiteDatabase database;

    public AppDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens the app's database file, creating the tables it lacks. */
    public AppDatabase(Context context) {
        this(context.openOrCreateDatabase("launcher.db", Context.MODE_PRIVATE, null));
        for (String table : TABLES) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }
}
