package app.ui

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The overlay above the home pages: whether it shows, and its content. */
class OverlayController(private val prefs: SharedPreferences, val pager: HomePager) {
    var isSuppressed = true
    val visible = MutableStateFlow(false)
    val content = MutableStateFlow<ContentHolder?>(null)

    fun isEnabled() = prefs.getBoolean("bitpit.launcher.key.OVERLAY_ENABLED", true)
}
