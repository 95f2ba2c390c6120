package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Calendar

/** Small helpers of the secret commands. */
object CommonUtils {
    fun openUrl(context: Context, url: String) = ActivityLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null)

    /** Moves the calendar back to the start of its day. */
    fun truncateToDay(calendar: Calendar) {
        for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
            calendar.set(field, 0)
        }
    }
}
