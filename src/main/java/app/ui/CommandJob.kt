/*
 * Measures used heap as total minus free memory before and after Runtime.gc(), and toasts the
 * difference in KB using the executor's Koin context.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/** Collects garbage and tells how much memory it freed. */
class CommandJob(private val executor: SecretCommandExecutor, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        runtime.gc()
        // gc() is only a request, so freed can be zero or negative.
        val freed = used - (runtime.totalMemory() - runtime.freeMemory())
        Toast.makeText(executor.get<Context>(), "Freed ${freed / 1024} KB", Toast.LENGTH_SHORT).show()
    }
}
