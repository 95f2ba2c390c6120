package app.ui;

import android.database.sqlite.SQLiteDatabase;

/** A connection over a platform database handle, which migrations are given unwrapped. */
public final class WrappedConnection extends AppDatabase {
    public final SQLiteDatabase wrapped;

    public WrappedConnection(SQLiteDatabase wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
