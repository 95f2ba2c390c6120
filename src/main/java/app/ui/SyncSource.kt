package app.ui

import android.content.SharedPreferences

/** What is synced: the settings. */
class SyncSource(private val prefs: SharedPreferences) {
    fun snapshot(): Map<String, *> = prefs.all
}
