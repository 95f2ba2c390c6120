package app.ui

/** The heading of a section. */
class SectionHeaderItem(val section: ItemSection, val text: String) : ListEntry
