package app.ui

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the app's install: 2 tells whether Google Play installed it. */
class ContextTask(private val kind: Int, private val context: Context, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"
}
