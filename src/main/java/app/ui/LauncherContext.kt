package app.ui

import android.content.Context
import android.content.ContextWrapper

/** The launcher's context that popups are built with: the screen's own context. */
class LauncherContext(base: Context) : ContextWrapper(base)
