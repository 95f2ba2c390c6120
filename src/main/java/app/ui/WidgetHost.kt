package app.ui

/** Changes the widgets: each change is stored and handed to the widget's provider. */
class WidgetHost(private val repository: WidgetRepository) {
    fun updateWidget(widget: WidgetRecord, flags: Int, width: Int) = update(widget, flags, width, widget.heightDp)

    fun updateAll(widgets: List<WidgetRecord>, updater: (WidgetRecord) -> Unit) = widgets.forEach(updater)

    /** Hands every widget its options again. */
    fun rebindAll() = repository.state.widgets.forEach(repository::bind)

    fun update(widget: WidgetRecord, flags: Int, width: Int, height: Int) = repository.update(widget, flags, width, height)

    companion object {
        const val HOST_ID = 1024
    }
}
