package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * The secret commands' work that runs off the main thread and returns a value: 1 toggles the environment
 * override, 2 verbose logging, 4 the debug purchase flags (null when they cannot be written); 3 reads the preferences.
 */
class ExecutorTask(private val executor: SecretCommandExecutor, private val completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> executor.get<AppEnvironment>().let { it.setOverride(!it.isOverridden) }
        2 -> PrefUtils.toggleFlag(executor.prefs, "bitpit.launcher.key.VERBOSE_LOGGING", false, true)
        3 -> executor.prefs.all.toSortedMap()
        else -> executor.get<BillingManager>().togglePurchaseFlags()
    }
}
