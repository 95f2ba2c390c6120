/*
 * Saves the chosen mode in preferences first and then applies it app-wide through UiModeManager,
 * so the stored value and the applied mode stay in step.
 */
package app.ui

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** The app's light/dark mode: 1 light, 2 dark, 3 following the system. */
class UiModeController(private val context: Context, private val prefs: SharedPreferences) {
    fun setMode(mode: Int) {
        prefs.edit { putInt("bitpit.launcher.key.UI_MODE", mode) }
        // 1 and 2 equal MODE_NIGHT_NO and MODE_NIGHT_YES, so they pass unchanged. Only 3 is
        // translated; for example, 3 becomes MODE_NIGHT_AUTO.
        context.getSystemService(UiModeManager::class.java).setApplicationNightMode(if (mode == 3) UiModeManager.MODE_NIGHT_AUTO else mode)
    }
}
