package app.ui

/** The part of the purchase screen an entry belongs to. */
enum class ItemSection { BENEFITS, REVIEWS, FAQ }
