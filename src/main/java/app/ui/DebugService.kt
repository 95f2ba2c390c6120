package app.ui

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Started by its creation: writes a debug report of the settings and widgets to the app's files. */
class DebugService(appContext: Context, settings: SharedPreferences, scope: CoroutineScope, repository: WidgetRepository, logger: Logger) {
    init {
        val widgets = repository.state.widgets.map { it.widgetId }
        scope.launch(Dispatchers.IO) {
            val report = File(appContext.filesDir, "debug_report.txt")
            report.writeText(settings.all.toSortedMap().entries.joinToString("\n") + "\nwidgets: " + widgets)
            logger.info("Debug report written to $report")
        }
    }
}
