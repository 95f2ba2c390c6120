package app.ui

/** The overall rating, in place of the reviews' heading. */
class OverallRatingItem(val text: String) : ListEntry
