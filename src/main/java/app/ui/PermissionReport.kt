/*
 * Lists the app's requested permissions in a text dialog and marks each one as granted or not.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager

/** Shows each permission the app requests and whether it is granted. */
class PermissionReport(private val context: Context) {
    fun show(host: DialogHost) {
        // orEmpty covers a package that requests no permissions, where the array is null.
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val lines = requested.joinToString("\n") {
            (if (context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED) "✅ " else "❌ ") + it.substringAfterLast('.')
        }
        host.show(TextContent(26, "Permissions", lines.ifEmpty { "No permissions requested" }))
    }
}
