package app.ui

/** An entry of the purchase screen's list. */
interface ListEntry
