package app.ui

import android.content.Context
import java.io.File

/** Writes the imported usage to a CSV file in the app's external files. */
class UsageExporter(private val context: Context, private val usage: UsageStatsRepository) {
    fun export() = File(context.getExternalFilesDir(null), "usage.csv").apply {
        writeText("package,foreground_ms\n" + usage.totals().entries.joinToString("") { "${it.key},${it.value}\n" })
    }
}
