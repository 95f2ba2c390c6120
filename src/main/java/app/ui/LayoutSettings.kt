package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** The home screen's layout settings. */
class LayoutSettings(@JvmField val prefs: SharedPreferences) {
    /** Stored as the fraction that the padding's reader expects: 100 percent is 1.0. */
    fun setTopPadding(percentage: Int) = prefs.edit { putFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage / 100f) }
}
