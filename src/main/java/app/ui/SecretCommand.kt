package app.ui

/** A typed secret command: "name.p1.p2" names its type by the first part; the other parts are its parameters. */
class SecretCommand(val text: String, val type: SecretCommandType, val parameters: List<String>) {
    companion object {
        /** The command [text] names, or null when its first part names none. */
        @JvmStatic
        fun parse(text: String, environment: AppEnvironment): SecretCommand? {
            val parts = text.split('.')
            val type = SecretCommandType.entries.firstOrNull { it.command == parts[0] } ?: return null
            return SecretCommand(text, type, parts.drop(1))
        }
    }
}
