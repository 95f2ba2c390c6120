package app.ui

import android.appwidget.AppWidgetManager
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import kotlinx.coroutines.MainScope

/**
 * The home screen's widgets, stored in the preferences as one "id,flags,width,height" line each; a resize is also
 * handed to the widget's provider through the widget manager's options.
 */
class WidgetRepository(private val prefs: SharedPreferences, private val manager: AppWidgetManager) {
    val scope = MainScope()

    /** The queue the widget panel's actions run on. */
    val actions = Handler(Looper.getMainLooper())

    var state = WidgetsState(read())
        private set

    fun reload() {
        state = WidgetsState(read())
    }

    fun save(widgets: List<HomeWidget>) {
        prefs.edit { putString(KEY, widgets.joinToString("\n") { "${it.id},${it.flags},${it.width},${it.height}" }) }
        state = WidgetsState(widgets)
    }

    private fun read() = prefs.getString(KEY, "")!!.lines().filter { it.isNotEmpty() }
        .map { line -> line.split(',').map(String::toInt).let { HomeWidget(it[0], it[1], it[2], it[3]) } }

    /** The placed widgets' provider infos, or null while none is placed. */
    fun currentWidgets(): WidgetSnapshot? = if (state.widgets.isEmpty()) null else WidgetSnapshot(state.widgets.associate { widget ->
        widget.id to (manager.getAppWidgetInfo(widget.id)?.let { WidgetProviderInfo(it.minResizeHeight, it.maxResizeHeight) }
            ?: MissingWidgetProviderInfo())
    })

    /** The widget's stored height, 0 for a widget not placed. */
    fun heightOf(widgetId: Int) = state.widgets.firstOrNull { it.id == widgetId }?.height ?: 0

    /** Stores the widget's height and tells its provider, through the widget's options. */
    fun resize(widgetId: Int, height: Int) {
        save(state.widgets.map { if (it.id == widgetId) it.copy(height = height) else it })
        val options = Bundle()
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height)
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height)
        manager.updateAppWidgetOptions(widgetId, options)
    }

    private companion object {
        const val KEY = "bitpit.launcher.key.WIDGETS"
    }
}
