/*
 * Lists launchable activities across the user's profiles. For each UserManager profile it queries
 * LauncherApps with a null package, which means all packages. It returns the flattened activity
 * list together with the profiles.
 */
package app.ui

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.UserHandle
import android.os.UserManager

/** The launchable activities of every profile, and the profiles. */
class LauncherAppsSource(private val context: Context) {
    fun loadActivities(): Pair<List<LauncherActivityInfo>, List<UserHandle>> {
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        val users = context.getSystemService(UserManager::class.java).userProfiles
        return Pair(users.flatMap { launcherApps.getActivityList(null, it) }, users)
    }
}
