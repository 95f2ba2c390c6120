package app.ui

import bitpit.launcher.savesystem.Database

/** The stored apps of the app's database. */
class AppDao(private val database: Database) {
    fun getAll(): Array<LinearAppInfo> =
        database.query("SELECT package_name, class_name, user_serial, flags, last_seen_time FROM apps").use { c ->
            Array(c.count) {
                c.moveToNext()
                LinearAppInfo(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getLong(4))
            }
        }
}
