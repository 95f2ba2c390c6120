package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

/** Asks for usage access: opens its settings screen unless it is granted. */
class PermissionPrompt(activity: Activity, checker: PermissionChecker, errors: ErrorHandler) {
    init {
        if (checker.hasUsageAccess()) {
            Toast.makeText(activity, "Usage access is granted", Toast.LENGTH_SHORT).show()
        } else {
            try {
                activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                errors.handle(e)
            }
        }
    }
}
