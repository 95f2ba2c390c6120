package app.ui

/** A window's system insets at one time; a consumed snapshot is empty. */
data class WindowInsetsSnapshot(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /** The insets not yet consumed: the snapshot itself. */
    val insets: WindowInsetsSnapshot get() = this

    fun isEmpty(): Boolean = left == 0 && top == 0 && right == 0 && bottom == 0

    fun stableInsetTop(): Int = top
}
