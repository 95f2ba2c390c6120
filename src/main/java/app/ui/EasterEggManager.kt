package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.core.content.edit

/** The easter eggs: the 2023 one opens the arcade, and is remembered as found. */
class EasterEggManager(private val context: Context, private val prefs: SharedPreferences) {
    val events = EasterEggEvents { event ->
        prefs.edit { putBoolean("bitpit.launcher.key.${event.name}_FOUND", true) }
        Toast.makeText(context, "🕹️ Welcome to the arcade", Toast.LENGTH_SHORT).show()
    }
}
