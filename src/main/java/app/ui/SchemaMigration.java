/*
 * Base for a database migration from startVersion to endVersion. migrate unwraps a
 * WrappedConnection and passes its SQLiteDatabase to migrateDatabase. A subclass must override one
 * of the two, since both defaults throw NotImplementedError.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import kotlin.NotImplementedError;

public abstract class SchemaMigration {
    public final int endVersion;
    public final int startVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrateDatabase(SQLiteDatabase connection) {
        throw new NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    /**
     * Any connection that is not a WrappedConnection throws here, without calling migrateDatabase.
     */
    public void migrate(AppDatabase connection) {
        if (connection instanceof WrappedConnection) {
            SQLiteDatabase wrapped = ((WrappedConnection) connection).wrapped;
            migrateDatabase(wrapped);
        } else {
            throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
    }
}
