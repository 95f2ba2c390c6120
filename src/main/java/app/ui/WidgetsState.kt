package app.ui

/** The widgets as last read or stored. */
class WidgetsState(val widgets: List<WidgetRecord>)
