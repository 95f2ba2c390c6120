package app.ui

import android.app.role.RoleManager
import android.content.SharedPreferences
import androidx.core.content.edit

/** The launcher's standing: whether this version is still served, and the set-as-launcher prompt's suppression. */
class LauncherStatus(val prefs: SharedPreferences, private val remoteFlags: RemoteFlags) {
    /** The server marks versions it no longer serves through the remote flag. */
    val isClientOutdated get() = remoteFlags.get(CLIENT_OUTDATED) == true

    fun setSuppressSetLauncherPrompt(suppress: Boolean) = prefs.edit { putBoolean(SUPPRESS_SET_LAUNCHER_PROMPT, suppress) }

    /** The home screen offers to set this app as launcher while it doesn't hold the HOME role, unless that is suppressed. */
    fun showsSetLauncherPrompt(roles: RoleManager) = !prefs.getBoolean(SUPPRESS_SET_LAUNCHER_PROMPT, false) && !roles.isRoleHeld(RoleManager.ROLE_HOME)

    companion object {
        const val CLIENT_OUTDATED = "client_outdated"
        private const val SUPPRESS_SET_LAUNCHER_PROMPT = "bitpit.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT"
    }
}
