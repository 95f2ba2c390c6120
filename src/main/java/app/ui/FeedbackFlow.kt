package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Collects feedback: the feedback sheet is shown by its dialog host, and feedback goes out by email. */
class FeedbackFlow(val dialogHost: DialogHost, private val context: Context) {
    fun sendEmail() = ActivityLauncher.launch(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "Launcher feedback"), context, null)
}
