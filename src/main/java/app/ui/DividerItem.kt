package app.ui

/** A blank divider of the given height in pixels. */
class DividerItem(val index: Int, val height: Int) : ListEntry
