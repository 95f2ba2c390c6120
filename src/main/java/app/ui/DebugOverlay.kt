package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** The debug overlay over the home screen. */
class DebugOverlay(private val prefs: SharedPreferences) {
    fun setEnabled(enabled: Boolean) = prefs.edit { putBoolean("bitpit.launcher.key.DEBUG_OVERLAY", enabled) }
}
