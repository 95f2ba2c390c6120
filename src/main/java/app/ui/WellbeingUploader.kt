package app.ui

import android.content.Context
import java.io.File
import org.json.JSONObject

/** Sends the Digital Wellbeing Initiative its usage report: queued as a file for the study's backend. */
class WellbeingUploader(private val context: Context, private val usage: UsageStatsRepository) {
    /** Queues the report when there is usage, or always when forced; the callback gets the mapped app count. */
    fun upload(force: Boolean, callback: ResultCallback?) {
        val totals = usage.totals()
        if (force || totals.isNotEmpty()) File(context.filesDir, "wellbeing_upload.json").writeText(JSONObject(totals).toString())
        callback?.deliverResult((callback.mapper as (Any?) -> Any?)(totals.size))
    }
}
