/*
 * Runs against an open SQLite database and looks up the shortcuts row that matches the package,
 * class and user given at construction. The first match is wrapped in a ShortcutRecord, and null
 * is returned when nothing matches.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Finds the shortcut record of an activity and user; the index is unused. */
public final class ShortcutQuery implements Function1<SQLiteDatabase, Object> {
    private final String packageName;
    private final String className;
    private final long userId;

    public ShortcutQuery(String packageName, String className, long userId, ShortcutStore store, int index) {
        this.packageName = packageName;
        this.className = className;
        this.userId = userId;
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        // The user id is bound as its string form, and try-with-resources closes the cursor even
        // when reading throws.
        try (Cursor c = db.rawQuery("SELECT id, package_name, class_name, label, custom_label FROM shortcuts"
                + " WHERE package_name = ? AND class_name = ? AND user_id = ?", new String[]{packageName, className, String.valueOf(userId)})) {
            // The SELECT lists its columns in the order ShortcutEntity.from reads them. When
            // several rows match, only the first is used.
            return c.moveToNext() ? new ShortcutRecord(ShortcutEntity.from(c)) : null;
        }
    }
}
