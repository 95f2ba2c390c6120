package app.ui

/** The placed widgets' provider infos by app widget id, as read at one moment. */
class WidgetSnapshot(val providerInfos: Map<Int, WidgetProviderInfo>)
