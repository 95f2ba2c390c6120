/*
 * Imports today's usage into the repository, then asks for an unforced upload, which writes
 * nothing when there are no totals.
 */
package app.ui

import java.util.Calendar

/** Imports today's usage and uploads the report. */
class WellbeingSync(val uploader: WellbeingUploader, private val usage: UsageStatsRepository) {
    fun syncNow() {
        val day = Calendar.getInstance()
        val now = day.timeInMillis
        // now is read before day is truncated, so the range ends at the current time.
        CommonUtils.truncateToDay(day)
        usage.importRange(TimeRange(day.timeInMillis, now))
        uploader.upload(false, null)
    }
}
