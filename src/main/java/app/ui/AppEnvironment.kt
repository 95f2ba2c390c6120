package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** The backend environment the app talks to: production, or the override (staging) that takes effect on the next start. */
class AppEnvironment(private val prefs: SharedPreferences) {
    val isOverridden get() = prefs.getBoolean(KEY, false)

    /** Stores the override at once (the process may end right after); returns it. */
    fun setOverride(enabled: Boolean): Boolean {
        prefs.edit(commit = true) { putBoolean(KEY, enabled) }
        return enabled
    }

    private companion object {
        const val KEY = "bitpit.launcher.key.ENVIRONMENT_OVERRIDE"
    }
}
