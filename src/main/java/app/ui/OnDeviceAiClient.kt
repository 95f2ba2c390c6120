package app.ui

import android.content.Context
import android.content.pm.PackageManager

/** The client of the system's on-device AI service (AICore), which is there when its package is installed. */
class OnDeviceAiClient(private val context: Context) {
    /** The installed service's version, or null. */
    fun serviceVersion(): String? = try {
        context.packageManager.getPackageInfo("com.google.android.aicore", 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
