/*
 * Runs the exporter's export on the IO dispatcher, then shows a long toast that names the returned
 * file.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

/** Exports the usage (23) off the main thread and tells where the file went. */
class ExportJob(private val exporter: UsageExporter, private val executor: SecretCommandExecutor, private val completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = withContext(Dispatchers.IO) { exporter.export() }
        // Runs after withContext returns to the caller's dispatcher; the file appears through its
        // toString.
        Toast.makeText(executor.get<Context>(), "Usage exported to $file", Toast.LENGTH_LONG).show()
    }
}
