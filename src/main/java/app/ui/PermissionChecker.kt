/*
 * Checks through app ops whether this app may read usage statistics.
 */
package app.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/** Which special permissions the app holds. */
class PermissionChecker(private val context: Context) {
    /**
     * Only MODE_ALLOWED counts, so default, ignored or errored modes all answer false.
     */
    fun hasUsageAccess() = context.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
}
