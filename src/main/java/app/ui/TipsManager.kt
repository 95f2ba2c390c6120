package app.ui

import android.content.SharedPreferences

/** The app's tips: which ones were seen or dismissed. */
class TipsManager(private val prefs: SharedPreferences) {
    fun resetTips() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.TIP_")
}
