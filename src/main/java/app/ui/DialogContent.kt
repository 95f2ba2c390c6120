package app.ui

/** The secret commands' text dialogs: 17 a failed command, 18 a map of values, 19 the list of commands. */
class DialogContent(private val kind: Int, private val value: Any?) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) {
        when (kind) {
            17 -> TextContent(26, "Command failed", (value as Throwable).message)
            18 -> TextContent(26, "Preferences", (value as Map<*, *>).entries.joinToString("\n") { "${it.key} = ${it.value}" })
            else -> TextContent(26, "Secret commands", SecretCommandType.entries.joinToString(", ") { it.command })
        }.invoke(builder)
    }
}
