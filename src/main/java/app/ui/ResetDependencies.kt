package app.ui

import android.content.Context
import android.content.SharedPreferences

/** What the reset clears. */
class ResetDependencies(val context: Context, val prefs: SharedPreferences, val widgets: WidgetRepository)
