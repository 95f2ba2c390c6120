package app.ui

/** A widget's provider info as resizing reads it: the heights it can be resized between, in pixels. */
open class WidgetProviderInfo(val minHeight: Int, val maxHeight: Int)
