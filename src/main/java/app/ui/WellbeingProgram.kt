package app.ui

import android.content.SharedPreferences

/** Membership in the Digital Wellbeing Initiative. */
class WellbeingProgram(private val prefs: SharedPreferences) {
    fun isOptedIn() = prefs.getBoolean("bitpit.launcher.key.WELLBEING_OPTED_IN", false)
}
