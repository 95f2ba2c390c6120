package app.ui

import android.content.Context

/** The periodic clean-up: cache files older than a week go. */
class MaintenanceTask(private val context: Context) {
    fun run() {
        val cutoff = System.currentTimeMillis() - 7 * 86_400_000L
        context.cacheDir.walkBottomUp().filter { it.isFile && it.lastModified() < cutoff }.forEach { it.delete() }
    }
}
