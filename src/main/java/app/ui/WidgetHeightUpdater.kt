package app.ui

/** Gives one widget a new height. */
class WidgetHeightUpdater(private val host: WidgetHost, private val height: Int, private val executor: SecretCommandExecutor) : (WidgetRecord) -> Unit {
    override fun invoke(widget: WidgetRecord) = host.update(widget, widget.flags, widget.widthPercentage, height)
}
