package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** The home screen's layout settings. */
class LayoutSettings(@JvmField val prefs: SharedPreferences) {
    fun setTopPadding(percentage: Int) = prefs.edit { putFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage.toFloat()) }
}
