package app.ui

/** The home screen's widget panel: its actions run on the widget repository's queue. */
class WidgetPanel(val actionFactory: WidgetActionFactory, val repository: WidgetRepository)
