package app.ui

/** The drawn layers of one vector icon, in drawing order. */
class IconPaths(val layers: List<IconPathLayer>)
