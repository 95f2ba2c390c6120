package app.ui

/** The info of a widget whose provider is gone. */
class MissingWidgetProviderInfo : WidgetProviderInfo(0, 0)
