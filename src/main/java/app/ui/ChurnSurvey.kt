package app.ui

import android.content.SharedPreferences

/** The survey asked of users who leave the launcher. */
class ChurnSurvey(private val prefs: SharedPreferences) {
    /** Forgets that the prompt was shown or answered, so it comes again. */
    fun resetPrompt() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.CHURN_SURVEY_")
}
