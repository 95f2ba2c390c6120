package app.ui

/** The text below the reviews. */
class ReviewFooterItem(val section: ItemSection, val index: Int, val text: CharSequence) : ListEntry
