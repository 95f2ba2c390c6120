package app.ui

/** The app's widgets that the panel can resize. */
class WidgetSetup(val widgets: List<Widget>) {
    class Widget(val widgetId: Int)
}
