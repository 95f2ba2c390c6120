package app.ui

/** The dialog for typed text that names no secret command. */
class CommandContent(private val text: String, private val kind: Int) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) = TextContent(26, "Unknown command", "\"$text\" is not a secret command.").invoke(builder)
}
