package app.ui

import android.content.Context
import android.os.UserHandle
import android.os.UserManager

/** Profile serial numbers and state. */
class UserHelper(context: Context) {
    val userManager: UserManager = context.getSystemService(UserManager::class.java)

    fun getSerialNumber(user: UserHandle): Long = userManager.getSerialNumberForUser(user)

    /** The profiles in quiet mode (paused), whose apps are disabled. */
    fun currentUserState(): Set<UserHandle> = userManager.userProfiles.filter { userManager.isQuietModeEnabled(it) }.toSet()
}
