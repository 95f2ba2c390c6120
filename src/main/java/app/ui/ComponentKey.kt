package app.ui

import android.content.ComponentName

/** An activity of one profile, the profile given by its user serial number. */
data class ComponentKey(val componentName: ComponentName, val userSerial: Long)
