/*
 * Reports whether the device user has more than one profile.
 */
package app.ui

import android.content.Context
import android.os.UserManager

/** The device's user profiles. */
class ProfileManager(val context: Context) {
    /**
     * The list includes the current user itself.
     */
    fun hasWorkProfile() = context.getSystemService(UserManager::class.java).userProfiles.size > 1
}
