package app.ui;

import android.database.Cursor;

/** Steps through a query's rows and reads their columns. */
public final class SqlRowCursor {
    public final Cursor cursor;

    public SqlRowCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Moves to the next row; false past the last one. */
    public boolean next() {
        return cursor.moveToNext();
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }
}
