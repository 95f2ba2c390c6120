package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** The launcher's standing: whether this version is still served, and the set-as-launcher prompt's suppression. */
class LauncherStatus(val prefs: SharedPreferences, private val remoteFlags: RemoteFlags) {
    /** The server marks versions it no longer serves through the remote flag. */
    val isClientOutdated get() = remoteFlags.get(CLIENT_OUTDATED) == true

    fun setSuppressSetLauncherPrompt(suppress: Boolean) = prefs.edit { putBoolean("bitpit.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", suppress) }

    companion object {
        const val CLIENT_OUTDATED = "client_outdated"
    }
}
