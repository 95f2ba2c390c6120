/*
 * Builds a text dialog that lists each data folder's size, in the analyzer's name order, and ends
 * with a total line.
 */
package app.ui

import android.text.format.Formatter

/** Shows the app's storage use. */
class StorageReport(private val analyzer: StorageAnalyzer, private val host: DialogHost) {
    fun show() {
        val sizes = analyzer.sizes()
        val lines = sizes.entries.joinToString("\n") { "${it.key}: ${Formatter.formatShortFileSize(host.context, it.value)}" }
        // The total sums the raw byte counts and only then formats them. With no folders, the text
        // begins with a blank line.
        host.show(TextContent(26, "Storage", lines + "\nTotal: " + Formatter.formatShortFileSize(host.context, sizes.values.sum())))
    }
}
