/*
 * When created, shows a toast if usage access is already granted. Otherwise it shows the
 * onboarding dialog and makes the dialog's positive button open the system usage access settings.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

/** Asks for usage access unless it is granted: the usage-permission dialog opens its settings screen. */
class PermissionPrompt(activity: Activity, checker: PermissionChecker, errors: ErrorHandler) {
    init {
        // The check runs once, when the object is built, so a grant made later is not noticed
        // here.
        if (checker.hasUsageAccess()) {
            Toast.makeText(activity, "Usage access is granted", Toast.LENGTH_SHORT).show()
        } else {
            DialogHost(activity).show(OnboardingDialogHandler(26)).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                try {
                    // When no activity handles this settings action, the ActivityNotFoundException
                    // goes to the error handler rather than propagating.
                    activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    errors.handle(e)
                }
            }
        }
    }
}
