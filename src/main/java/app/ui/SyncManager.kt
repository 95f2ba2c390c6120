package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.File
import org.json.JSONObject

/** Syncs the settings into the sync copy (a file; the account's cloud copy cannot be had here). */
class SyncManager(private val context: Context, private val prefs: SharedPreferences, private val scheduler: WorkScheduler) {
    val lastSync get() = prefs.getLong(LAST_SYNC, 0)

    fun sync(source: SyncSource) {
        File(context.filesDir, "sync.json").writeText(JSONObject(source.snapshot()).toString())
        prefs.edit { putLong(LAST_SYNC, System.currentTimeMillis()) }
    }

    /** Stops the scheduled sync. */
    fun cancel() = scheduler.cancel(WorkType.SYNC)

    private companion object {
        const val LAST_SYNC = "bitpit.launcher.key.LAST_SYNC"
    }
}
