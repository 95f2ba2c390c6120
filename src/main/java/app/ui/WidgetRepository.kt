package app.ui

import android.appwidget.AppWidgetManager
import android.os.Bundle

/** The app widgets placed on the home screen, by id; their heights are kept in the widget manager's options. */
class WidgetRepository(private val manager: AppWidgetManager) {
    val widgetIds = ArrayList<Int>()

    /** The placed widgets' provider infos, or null while none is placed. */
    fun currentWidgets(): WidgetSnapshot? = if (widgetIds.isEmpty()) null else WidgetSnapshot(widgetIds.associateWith { id ->
        manager.getAppWidgetInfo(id)?.let { WidgetProviderInfo(it.minResizeHeight, it.maxResizeHeight) }
            ?: MissingWidgetProviderInfo()
    })

    /** The widget's height as last set, 0 before any. */
    fun heightOf(widgetId: Int) = manager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

    /** Sets the widget's height and tells its provider, through the widget's options. */
    fun resize(widgetId: Int, height: Int) {
        val options = Bundle()
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height)
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height)
        manager.updateAppWidgetOptions(widgetId, options)
    }
}
