package app.ui

/** The sheet of the remote flags the app reads, next to the local values they are compared with. */
class FlagsContent(private val flags: RemoteFlags, private val kind: Int) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) {
        val list = DebugListBuilder()
        for (key in KEYS) {
            list.item(key, key, flags.getString(key) ?: "<unset>")
        }
        SecretCommandExecutor.addConfigEntry(flags, list, "start_page", HomePage.HOME)
        TextContent(26, "Remote flags", list.toString()).invoke(builder)
    }

    private companion object {
        val KEYS = listOf(LauncherStatus.CLIENT_OUTDATED, UpdateChecker.UPDATE_AVAILABLE, "disallow_arcade_game_secret_cmd")
    }
}
