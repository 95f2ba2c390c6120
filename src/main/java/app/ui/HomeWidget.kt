package app.ui

/** A widget on the home screen: its app widget id, flags (0x40: large) and size in dp. */
data class HomeWidget(val id: Int, val flags: Int, val width: Int, val height: Int)
