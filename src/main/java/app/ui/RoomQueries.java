package app.ui;

import android.database.sqlite.SQLiteDatabase;

import bitpit.launcher.savesystem.Database;

import kotlin.jvm.functions.Function1;

/** Runs a block on the app's database, blocking; the flags are unused. */
public final class RoomQueries {
    private RoomQueries() {
    }

    public static Object performBlocking(Database database, boolean readOnly, boolean inTransaction, Function1<SQLiteDatabase, Object> block) {
        return block.invoke(database.database);
    }
}
