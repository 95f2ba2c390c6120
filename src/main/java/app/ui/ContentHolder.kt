package app.ui

/** The overlay's current content. */
class ContentHolder(val factory: ContentFactory)
