package app.ui

import android.content.SharedPreferences

/** The prompt that asks for a rating. */
class RatingPrompt(private val prefs: SharedPreferences) {
    fun reset() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.RATING_")
}
