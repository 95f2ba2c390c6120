package app.ui

import android.content.Context
import android.os.Build

/** Shows the app's build and the device it runs on. */
class DebugInfoProvider(private val context: Context) {
    fun showInfo(host: DialogHost) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        host.show(TextContent(26, "Debug info", "${context.packageName} ${info.versionName} (${info.longVersionCode})\n" +
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n${Build.MANUFACTURER} ${Build.MODEL}"))
    }
}
