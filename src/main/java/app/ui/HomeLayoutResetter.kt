package app.ui

import android.content.SharedPreferences

/** Puts the home screen's layout back to its defaults. */
class HomeLayoutResetter(private val prefs: SharedPreferences) {
    fun reset(controller: HomeController, animate: Boolean) {
        PrefUtils.removeKeys(prefs, "bitpit.launcher.key.HOME_")
        controller.resetUi()
    }
}
