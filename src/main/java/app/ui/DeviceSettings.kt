package app.ui

import android.content.Context

/** Settings that stay on this device (never synced). */
class DeviceSettings(context: Context) {
    val prefs = context.getSharedPreferences("device_settings", Context.MODE_PRIVATE)!!
}
