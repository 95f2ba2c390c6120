package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import kotlin.math.max

/** The panel's header: the app by package name (the key), its title, and its installed info when there is one. */
class HeaderEntry(val key: String, val title: CharSequence, private val appInfo: android.content.pm.ApplicationInfo?) {
    val iconKey get() = key

    fun hasAppInfo() = appInfo != null

    /** Hands the app's icon to [onLoaded] as a bitmap, with the user's badge when [badged]. */
    fun loadIcon(context: Context, badged: Boolean, onLoaded: (Bitmap) -> Unit) {
        val packageManager = context.packageManager
        var icon = appInfo!!.loadIcon(packageManager)
        if (badged) {
            icon = packageManager.getUserBadgedIcon(icon, Process.myUserHandle())
        }
        val bitmap = Bitmap.createBitmap(max(icon.intrinsicWidth, 1), max(icon.intrinsicHeight, 1), Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, bitmap.width, bitmap.height)
        icon.draw(Canvas(bitmap))
        onLoaded(bitmap)
    }
}
