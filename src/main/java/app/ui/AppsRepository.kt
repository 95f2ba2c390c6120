package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.UserHandle
import bitpit.launcher.savesystem.Database

/** The app list's store: the apps table, the installed activities and their profiles. */
open class AppsRepository(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    val appDao = AppDao(Database(context))
    val launcherAppsSource = LauncherAppsSource(context)
    val userHelper = UserHelper(context)

    /** Whether apps that look gone with their profile are really gone: not while a profile is still locked. */
    fun checkProfilesRemoved(): Boolean = userHelper.userManager.userProfiles.all { userHelper.userManager.isUserUnlocked(it) }

    companion object {
        /** A stored app needs an update when forced, when its package changed since the last store, or when its profile's quiet mode no longer matches its disabled flag. */
        @JvmStatic
        fun needsUpdate(info: LauncherActivityInfo, app: LinearAppInfo, packageInfo: PackageInfo, user: UserHandle,
                        quietUsers: Set<UserHandle>, lastUpdatedDbTime: Long, force: Boolean): Boolean =
            force || packageInfo.lastUpdateTime > lastUpdatedDbTime || ((app.flags and 1) == 1) != (user in quietUsers)
    }
}
