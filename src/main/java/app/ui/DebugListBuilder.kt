package app.ui

/** Rows of a debug list, one "title: text" line each. */
class DebugListBuilder {
    private val rows = StringBuilder()

    fun item(id: Any, title: String, text: String) {
        rows.append(title).append(": ").append(text).append('\n')
    }

    override fun toString() = rows.toString().trimEnd()
}
