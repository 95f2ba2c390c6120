package app.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.core.os.bundleOf

/** Changes widgets: stores each change and hands the widget's app its new size and flags as options. */
class WidgetHost(private val context: Context, private val repository: WidgetRepository) {
    fun updateWidget(widget: HomeWidget, flags: Int, width: Int) = update(widget.copy(flags = flags, width = width))

    fun updateAll(widgets: List<HomeWidget>, updater: (HomeWidget) -> Unit) = widgets.forEach(updater)

    /** Hands every widget its options again. */
    fun rebindAll() = repository.state.widgets.forEach(::bind)

    fun update(widget: HomeWidget) {
        repository.save(repository.state.widgets.map { if (it.id == widget.id) widget else it })
        bind(widget)
    }

    private fun bind(widget: HomeWidget) = AppWidgetManager.getInstance(context).updateAppWidgetOptions(widget.id, bundleOf(
        AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to widget.width, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to widget.height, "flags" to widget.flags))

    companion object {
        const val HOST_ID = 1024
    }
}
