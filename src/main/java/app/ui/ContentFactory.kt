package app.ui

/** Names the content an overlay shows (29: the default overlay). */
class ContentFactory(val kind: Int)
