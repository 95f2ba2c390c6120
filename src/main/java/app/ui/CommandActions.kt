/*
 * Each public method carries out one secret command on the home activity. Settings round-trip as
 * JSON through either a private debug file or an external export file, resets remove preference
 * keys by prefix, and other commands clear caches, databases, widgets and notifications, open
 * system settings screens, or show logs and the view tree in a dialog. Preferences are injected by
 * Koin; other services are fetched with get() when a command runs.
 */
package app.ui

import android.app.NotificationManager
import android.appwidget.AppWidgetHost
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.os.bundleOf
import bitpit.launcher.secretcmd.SecretCommandException
import bitpit.launcher.ui.HomeActivity
import java.io.File
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/** The secret commands' actions on the app's settings, files, databases, widgets and the system's screens. */
class CommandActions(private val activity: HomeActivity) : KoinComponent {
    private val prefs: SharedPreferences by inject()
    /**
     * Both paths are rebuilt on each access from the activity's directories.
     */
    private val debugSettings get() = File(activity.filesDir, "debug_settings.json")
    private val exportedSettings get() = File(activity.getExternalFilesDir(null), "settings.json")

    fun runDebugSync() = writeSettings(debugSettings)
    fun runDebugRestore() = readSettings(debugSettings)
    fun exportSettings() = writeSettings(exportedSettings)
    fun importSettings() = readSettings(exportedSettings)

    /**
     * listFiles gives null if the cache directory can't be listed, and then nothing is deleted;
     * the directory itself always stays.
     */
    fun clearCaches() = activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    suspend fun reloadApps() = toast("Loaded ${activity.appList.load()} apps")

    /** Fills the search index from the installed apps. */
    suspend fun reindexSearch() = activity.appList.load()

    /** Drops the icon cache that the icon loader's preload fills. */
    fun refreshIcons() = File(activity.cacheDir, "icons").deleteRecursively()

    /**
     * Each reset hands PrefUtils.removeKeys a different key prefix, so one feature's stored keys
     * go together.
     */
    fun resetHints() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.HINT_")
    fun resetTutorial() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.TUTORIAL_")
    fun resetBadges() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.BADGE_")
    fun resetLayout() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.LAYOUT_")
    fun resetPermissions() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.PERMISSION_")
    fun resetSearchHistory() = PrefUtils.removeKeys(prefs, "bitpit.launcher.key.SEARCH_HISTORY")
    /**
     * Removes one exact key rather than a prefix.
     */
    fun clearIconPack() = prefs.edit { remove("bitpit.launcher.key.ICON_PACK") }

    fun resetNotifications() {
        val manager = activity.getSystemService(NotificationManager::class.java)
        manager.cancelAll()
        manager.notificationChannels.forEach { manager.deleteNotificationChannel(it.id) }
        TaskDispatcher(7).invoke(get<AppDatabase>())
    }

    fun forceCrash(): Nothing = throw RuntimeException("Crash forced by a secret command")

    fun dumpState() {
        val dump = File(activity.filesDir, "state.txt")
        // Preferences are written sorted by key, one key=value per line, followed by the list of
        // widget ids.
        dump.writeText(prefs.all.toSortedMap().entries.joinToString("\n") + "\nwidgets: " + get<WidgetRepository>().state.widgets.map { it.widgetId })
        // Each widget's entries are logged before its dump fails to find a serializer for them.
        get<WidgetRepository>().state.widgets.forEach { runCatching { SelectorFunction(28).invoke(it) }.onFailure(ErrorReporter::report) }
        toast("State written to $dump")
    }

    fun requestAllFilesAccess() = activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri()))
    fun openDeveloperOptions() = activity.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
    fun openAppInfo() = activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()))

    fun showLogs() = get<DialogHost>().show(TextContent(26, "Logs", logs()))
    fun shareLogs() = activity.startActivity(Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, logs()), "Logs"))

    /** Copies the app's databases to its external files. */
    fun exportDatabase() {
        // Copies overwrite, so a repeated export replaces the earlier files.
        for (name in activity.databaseList()) {
            activity.getDatabasePath(name).copyTo(File(activity.getExternalFilesDir("databases"), name), true)
        }
    }

    /** Deletes the app's databases; each is made again, empty, when next opened. */
    fun rebuildDatabase() = activity.databaseList().filter { it.endsWith(".db") }.forEach { activity.deleteDatabase(it) }

    fun inspectLayout(root: View) = get<DialogHost>().show(TextContent(26, "Layout", describe(root, "")))

    /** Removes every widget from the home screen and the widget host. */
    fun resetWidgets() {
        // The stored widgets are cleared first, then the host is deleted together with its bound
        // widget ids.
        get<WidgetRepository>().clear()
        AppWidgetHost(activity, WidgetHost.HOST_ID).deleteHost()
    }

    fun syncCalendar() = ContentResolver.requestSync(null, CalendarContract.AUTHORITY, manualSync())
    fun syncContacts() = ContentResolver.requestSync(null, ContactsContract.AUTHORITY, manualSync())

    /**
     * The manual and expedited extras ask for the sync to run at once.
     */
    private fun manualSync() = bundleOf(ContentResolver.SYNC_EXTRAS_MANUAL to true, ContentResolver.SYNC_EXTRAS_EXPEDITED to true)

    private fun packageUri() = Uri.fromParts("package", activity.packageName, null)

    /**
     * takeIf turns a missing log file into null, so the fixed text is shown instead.
     */
    private fun logs() = AppErrorHandler.logFile(activity).takeIf { it.exists() }?.readText() ?: "No errors logged"

    private fun toast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

    /**
     * Recurses into ViewGroup children with two more spaces per level; e.g. a FrameLayout with one
     * TextView gives "FrameLayout 1080x200" and then "  TextView 1080x50" on the next line.
     */
    private fun describe(view: View, indent: String): String = indent + view.javaClass.simpleName +
        " ${view.width}x${view.height}" + if (view is ViewGroup) (0 until view.childCount).joinToString("") { "\n" + describe(view.getChildAt(it), "$indent  ") } else ""

    private fun writeSettings(file: File) {
        // JSONObject keeps booleans, numbers and strings as such, which readSettings relies on to
        // restore types.
        file.writeText(JSONObject(prefs.all).toString())
        toast("Settings written to $file")
    }

    /** Puts back the settings a file holds (booleans, numbers and texts). */
    private fun readSettings(file: File) {
        // A missing file raises SecretCommandException instead of silently leaving the settings
        // alone.
        if (!file.exists()) throw SecretCommandException("There are no settings at $file")
        val json = JSONObject(file.readText())
        // All keys are put in one editor, which is applied when the block ends.
        prefs.edit {
            for (key in json.keys()) {
                // Parsed numbers arrive as Int, Long or Double; a Double is stored as Float, since
                // preferences have no double type.
                when (val value = json.get(key)) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Double -> putFloat(key, value.toFloat())
                    else -> putString(key, value.toString())
                }
            }
        }
        toast("Settings read from $file")
    }
}
