package app.ui

/** The parts of the home screen. */
class HomeScreen(val widgetPanel: WidgetPanel)
