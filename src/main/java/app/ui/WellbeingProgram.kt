/*
 * Keeps the opt-in flag in shared preferences, read as false until setOptedIn has written it.
 */
package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** Membership in the Digital Wellbeing Initiative. */
class WellbeingProgram(private val prefs: SharedPreferences) {
    fun isOptedIn() = prefs.getBoolean(OPTED_IN, false)

    /**
     * The KTX edit block applies the change asynchronously instead of committing it.
     */
    fun setOptedIn(optedIn: Boolean) = prefs.edit { putBoolean(OPTED_IN, optedIn) }

    private companion object {
        const val OPTED_IN = "bitpit.launcher.key.WELLBEING_OPTED_IN"
    }
}
