package app.ui

import android.content.Context
import android.widget.Toast

/** Checks for a newer version (the server says so through a remote flag) and opens its store page. */
class UpdateChecker(private val context: Context, private val remoteFlags: RemoteFlags) {
    fun check(userInitiated: Boolean) {
        if (remoteFlags.get(UPDATE_AVAILABLE) == true || userInitiated) {
            CommonUtils.openUrl(context, "market://details?id=" + context.packageName)
        } else {
            Toast.makeText(context, "The launcher is up to date", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val UPDATE_AVAILABLE = "update_available"
    }
}
