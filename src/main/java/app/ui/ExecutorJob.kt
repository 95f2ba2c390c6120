/*
 * Runs VACUUM on each of the app's .db databases on the IO dispatcher, using the Context that the
 * executor resolves through Koin.
 */
package app.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

/** Background work of the secret commands: 0 compacts (VACUUM) each of the app's databases. */
class ExecutorJob(private val executor: SecretCommandExecutor, private val completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val context = executor.get<Context>()
        // Filters out files such as app.db-journal, whose names don't end in .db.
        for (name in context.databaseList().filter { it.endsWith(".db") }) {
            // use closes each database even when VACUUM throws.
            SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL("VACUUM") }
        }
    }
}
