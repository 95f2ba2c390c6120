package app.ui

import android.content.Context

/** Deletes what the app exported to its external files (settings, usage, databases). */
class DataCleaner(private val context: Context) {
    fun clean() = context.getExternalFilesDir(null)?.listFiles()?.forEach { it.deleteRecursively() }
}
