/*
 * Starts the system's managed-profile provisioning with this app's package as the device admin.
 * When a work profile already exists, the error handler receives an exception instead and nothing
 * is started.
 */
package app.ui

import android.app.admin.DevicePolicyManager
import android.content.Intent
import bitpit.launcher.secretcmd.SecretCommandException

/** Sets up a profile of the given type through the system's managed-profile provisioning. */
object WorkProfileInstaller {
    fun install(profiles: ProfileManager, apps: AppRepository, errors: ErrorHandler, listener: Any?, type: ProfileType) {
        if (profiles.hasWorkProfile()) {
            errors.handle(SecretCommandException("This device already has a work profile"))
            return
        }
        val context = profiles.context
        // FLAG_ACTIVITY_NEW_TASK is required when the context starting the activity is not itself
        // an activity.
        context.startActivity(Intent(DevicePolicyManager.ACTION_PROVISION_MANAGED_PROFILE)
            .putExtra(DevicePolicyManager.EXTRA_PROVISIONING_DEVICE_ADMIN_PACKAGE_NAME, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
