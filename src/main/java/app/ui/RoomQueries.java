package app.ui;

import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;

import kotlin.jvm.functions.Function1;

/** Runs a block on the app's database, blocking, in a transaction when asked. */
public final class RoomQueries {
    private RoomQueries() {
    }

    public static Object performBlocking(Database database, boolean readOnly, boolean inTransaction, Function1<SQLiteDatabase, Object> block) {
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(db);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
