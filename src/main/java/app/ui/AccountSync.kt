package app.ui

/** Syncs the account's settings when the last sync is an hour old, or at once when forced. */
class AccountSync(private val manager: SyncManager, private val source: SyncSource) {
    fun sync(force: Boolean) {
        if (force || System.currentTimeMillis() - manager.lastSync > 3_600_000) manager.sync(source)
    }
}
