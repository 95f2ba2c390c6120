/*
 * Copies each app's foreground time from UsageStatsManager into a private SQLite table keyed by
 * package and day. importRange writes to the table, totals sums it per package, and clear empties
 * it. Each imported row takes the range's start as its day, so a range counts as one day whatever
 * its length.
 */
package app.ui

import android.app.usage.UsageStatsManager
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/** App usage imported from the system's usage stats into the app's usage database, by app and day. */
class UsageStatsRepository(private val context: Context) {
    /**
     * The database is lazy, so the file opens on first access. CREATE TABLE IF NOT EXISTS lets a
     * later open reuse the table that already exists.
     */
    private val db by lazy {
        context.openOrCreateDatabase("usage.db", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE IF NOT EXISTS usage (package TEXT, day INTEGER, time INTEGER, PRIMARY KEY (package, day))")
        }
    }

    fun importRange(range: TimeRange) {
        // INTERVAL_BEST lets the system choose the bucket size. The list comes back empty when the
        // app lacks usage access, so nothing is written.
        val stats = context.getSystemService(UsageStatsManager::class.java).queryUsageStats(UsageStatsManager.INTERVAL_BEST, range.start, range.end)
        for (app in stats) {
            val row = ContentValues()
            row.put("package", app.packageName)
            row.put("day", range.start)
            row.put("time", app.totalTimeInForeground)
            // CONFLICT_REPLACE makes a repeat import of the same range overwrite that package's
            // row instead of adding to it. If the stats hold two entries for one package, the
            // later one wins.
            db.insertWithOnConflict("usage", null, row, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** Foreground milliseconds by app over all imported days. */
    fun totals(): Map<String, Long> = db.rawQuery("SELECT package, SUM(time) FROM usage GROUP BY package", null).use { c ->
        buildMap { while (c.moveToNext()) put(c.getString(0), c.getLong(1)) }
    }

    /**
     * Deletes every row but keeps the table and the open database.
     */
    fun clear() = db.delete("usage", null, null)
}
