package app.ui

import android.content.Context
import android.content.SharedPreferences
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope

/** What the debug service works with. */
class ServiceDependencies(val appContext: Context, val settings: SharedPreferences, val scope: CoroutineScope,
    val repository: WidgetRepository, val logger: Logger)
