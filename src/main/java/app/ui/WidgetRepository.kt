package app.ui

import android.appwidget.AppWidgetManager
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import kotlinx.coroutines.MainScope

/**
 * The home screen's widgets: the rows of the app database's Widget table as last read. A change is stored there and
 * handed to the widget's provider through the widget manager's options.
 */
class WidgetRepository(private val database: AppDatabase, private val manager: AppWidgetManager) {
    val scope = MainScope()

    /** The queue the widget panel's actions run on. */
    val actions = Handler(Looper.getMainLooper())

    var state = WidgetsState(read())
        private set

    fun reload() {
        state = WidgetsState(read())
    }

    private fun read() = (SelectorFunction(25).invoke(database) as List<*>).map { it as WidgetRecord }

    /** Removes every widget. */
    fun clear() {
        SelectorFunction(26).invoke(database)
        reload()
    }

    /** Stores the widget's flags, width (percent) and height (dp), and hands them to its provider. */
    fun update(widget: WidgetRecord, flags: Int, width: Int, height: Int) {
        database.database.execSQL("UPDATE Widget SET flags = ?, width = ?, height = ? WHERE id = ?", arrayOf(flags, width, height, widget.id))
        reload()
        state.widgets.firstOrNull { it.id == widget.id }?.let(::bind)
    }

    /** Hands the widget's provider its height and flags as options. */
    fun bind(widget: WidgetRecord) = manager.updateAppWidgetOptions(widget.widgetId, bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to
        widget.heightDp, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT to widget.heightDp, "flags" to widget.flags))

    /** The placed widgets' provider infos by app widget id, or null while none is placed. */
    fun currentWidgets(): WidgetSnapshot? = if (state.widgets.isEmpty()) null else WidgetSnapshot(state.widgets.associate { widget ->
        widget.widgetId to (manager.getAppWidgetInfo(widget.widgetId)?.let { WidgetProviderInfo(it.minResizeHeight, it.maxResizeHeight) }
            ?: MissingWidgetProviderInfo())
    })

    private fun find(widgetId: Int) = state.widgets.firstOrNull { it.widgetId == widgetId }

    /** The widget's stored height, 0 for a widget not placed. */
    fun heightOf(widgetId: Int) = find(widgetId)?.heightDp ?: 0

    fun resize(widgetId: Int, height: Int) {
        find(widgetId)?.let { update(it, it.flags, it.widthPercentage, height) }
    }
}
