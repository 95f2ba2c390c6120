package app.ui

import bitpit.launcher.savesystem.Database

/** The stored apps of the app's database. */
class AppDao(val database: Database) {
    fun getAll(): Array<LinearAppInfo> =
        database.query("SELECT package_name, class_name, user_serial, flags, last_seen_time FROM apps").use { c ->
            Array(c.count) {
                c.moveToNext()
                LinearAppInfo(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getLong(4))
            }
        }

    /**
     * Stores what checkAppsChanged found: the upserted apps as seen at [now] (disabled, flag 1, while their profile is
     * paused), the removed ones gone, the disabled ones flagged 1 and the hidden ones among the hidden items.
     */
    fun store(result: AppsCheckResult, pausedSerials: Set<Long>, now: Long) {
        val where = "package_name = ? AND class_name = ? AND user_serial = ?"
        val args = { key: ComponentKey -> arrayOf<Any>(key.componentName.packageName, key.componentName.className, key.userSerial) }
        for (key in result.upsertSet + result.removeSet) database.database.execSQL("DELETE FROM apps WHERE $where", args(key))
        for (key in result.upsertSet) {
            database.database.execSQL("INSERT INTO apps VALUES (?, ?, ?, ?, ?)", args(key) + (if (key.userSerial in pausedSerials) 1 else 0) + now)
        }
        for (key in result.disableSet) database.database.execSQL("UPDATE apps SET flags = flags | 1 WHERE $where", args(key))
        for (key in result.hiddenSet) {
            database.database.execSQL("INSERT OR IGNORE INTO hidden_items VALUES (?)", arrayOf(key.componentName.flattenToString()))
        }
    }
}
