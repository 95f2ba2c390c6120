package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/** Preference helpers of the secret commands. */
object PrefUtils {
    /** Stores the opposite of the flag ([default] when unset) and returns the new value. */
    fun toggleBoolean(prefs: SharedPreferences, key: String, default: Boolean) = toggleFlag(prefs, key, default, false)

    /** As toggleBoolean; [commit] writes the change at once instead of in the background. */
    fun toggleFlag(prefs: SharedPreferences, key: String, default: Boolean, commit: Boolean): Boolean {
        val enabled = !prefs.getBoolean(key, default)
        prefs.edit(commit) { putBoolean(key, enabled) }
        return enabled
    }

    /** Removes every preference whose key starts with [prefix]. */
    fun removeKeys(prefs: SharedPreferences, prefix: String) = prefs.edit {
        prefs.all.keys.filter { it.startsWith(prefix) }.forEach { remove(it) }
    }
}
