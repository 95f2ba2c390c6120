package app.ui

/** Gives one widget a new height. */
class WidgetHeightUpdater(private val host: WidgetHost, private val height: Int, private val executor: SecretCommandExecutor) : (HomeWidget) -> Unit {
    override fun invoke(widget: HomeWidget) = host.update(widget.copy(height = height))
}
