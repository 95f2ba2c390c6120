package app.ui;

import android.database.Cursor;

/** Column lookups of query results. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** The index of the named column; a column the result lacks throws IllegalArgumentException. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
