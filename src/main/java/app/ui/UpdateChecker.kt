package app.ui

import android.content.Context
import android.widget.Toast

/** Checks for a newer version (a remote flag tells): opens its store page, or tells a user who asked that there is none. */
class UpdateChecker(private val context: Context, private val remoteFlags: RemoteFlags) {
    fun check(userInitiated: Boolean) {
        if (remoteFlags.get(UPDATE_AVAILABLE) == true) {
            CommonUtils.openUrl(context, "market://details?id=" + context.packageName)
        } else if (userInitiated) {
            Toast.makeText(context, "The launcher is up to date", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val UPDATE_AVAILABLE = "update_available"
    }
}
