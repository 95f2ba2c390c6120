package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Widget work run in the repository's scope: 0 reads the stored widgets again. */
class WidgetJob(private val repository: WidgetRepository, private val completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.reload()
}
