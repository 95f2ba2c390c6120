/*
 * A suspend function object that, when invoked, gets the Context and WidgetRepository through Koin
 * from the executor. It backs up the current widget ids with WidgetStore into widgets.backup in
 * the files directory.
 */
package app.ui

import android.content.Context
import bitpit.launcher.backup.widgets.WidgetStore
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/** Backs the home screen's widgets up to the app's files. */
class BackgroundJob(private val executor: SecretCommandExecutor, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = executor.get<Context>()
        // The ids come from the state at call time.
        val ids = executor.get<WidgetRepository>().state.widgets.map { it.widgetId }.toIntArray()
        val store = WidgetStore(context, File(context.filesDir, "widgets.backup"))
        store.backup(ids)
    }
}
