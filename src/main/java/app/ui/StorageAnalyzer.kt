package app.ui

import android.content.Context

/** Measures the app's storage: bytes by folder of its data directory. */
class StorageAnalyzer(private val context: Context) {
    fun sizes(): Map<String, Long> = context.dataDir.listFiles().orEmpty().sortedBy { it.name }
        .associate { dir -> dir.name to dir.walk().filter { it.isFile }.sumOf { it.length() } }
}
