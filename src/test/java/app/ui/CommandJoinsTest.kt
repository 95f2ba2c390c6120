/*
 * Drives the home screen by typing command words into its search field, confirming each command's
 * dialog and then checking the effect. The effects checked are a toast and error-log entry, the
 * home-role request, database rows, a settings intent, log output and a dialog message. Before
 * each test, open attaches a handler to the app.ui logger that copies every message into logged
 * and starts a fresh activity; close detaches the handler again. type sets the text, fires the
 * search action, lets the main looper settle and presses the positive button of the latest dialog,
 * so each typed command must raise an AlertDialog first.
 */
package app.ui

import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Process
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import bitpit.launcher.R
import bitpit.launcher.ui.HomeActivity
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Secret commands that do their work through the project's classes, typed into the home screen's search field. */
@RunWith(RobolectricTestRunner::class)
class CommandJoinsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: HomeActivity
    /**
     * Both are getters, so each access asks the Koin context of the running test rather than one
     * captured when this object was built.
     */
    private val koin get() = GlobalContext.get()
    private val db get() = koin.get<AppDatabase>().database
    private val logged = mutableListOf<String>()
    private val log = Logger.getLogger("app.ui")
    private val handler = object : Handler() {
        // Only the message text is kept, without level or parameters, so assertions compare plain
        // log strings.
        override fun publish(record: LogRecord) { logged += record.message }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun open() {
        // FINE lets fine-level records through to the handler; close sets the level back to null
        // so the logger again inherits its parent's level.
        log.level = Level.FINE
        log.addHandler(handler)
        activity = Robolectric.setupActivity(HomeActivity::class.java)
    }

    @After
    fun close() {
        log.removeHandler(handler)
        log.level = null
    }

    private fun type(text: String) {
        // The search editor action submits the typed command; settle lets the resulting dialog
        // appear before click looks for it.
        activity.findViewById<EditText>(R.id.search_field).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        click()
    }

    private fun click() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Twenty rounds of draining the main looper with a 5 ms pause, about 100 ms in all, give work
     * that moves to other threads and back time to finish; it is a fixed wait, not a check that
     * all work is done.
     */
    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun anEscapingCommandErrorReachesTheErrorHandler() {
        type("debugnotify")
        assertEquals("Check failed.", ShadowToast.getTextOfLatestToast())
        // The same IllegalStateException text is expected both in the toast and in the error
        // handler's log file.
        assertTrue(AppErrorHandler.logFile(app).readText().contains("IllegalStateException: Check failed."))
    }

    @Test
    fun setLauncherPromptShowsAtStartRequestsTheHomeRoleAndCanBeSuppressed() {
        assertEquals("Set as default launcher?", shadowOf(dialog()).title)
        // The home role must be available before the click, otherwise no role request intent is
        // produced, as CoroutineBodiesTest checks.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        click()
        assertEquals(RoleManager.ROLE_HOME, shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_ROLE_NAME))
        type("launcherprompt")
        // Counting shown dialogs before and after a second activity start shows that no new prompt
        // appears once the prompt has been turned off.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.setupActivity(HomeActivity::class.java)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun storedPurchasesAreRefusedByTheAccountServerThenCleared() {
        db.execSQL("INSERT INTO Purchase VALUES (?, ?, ?, ?, null, ?)", arrayOf("tok", "pro", 1, "o", 0))
        val status = koin.get<ProStatusController>().apply { proStatus = ProStatus(true) }
        type("debugpurchases")
        // Up to 100 extra settle rounds, each skipped once the pro flag has dropped, so the test
        // waits for the server's refusal without one long fixed sleep.
        repeat(100) { if (status.proStatus.isPro) settle() }
        // Both facts are paired in one assertion, so a failure shows the flag and the log check
        // together.
        assertEquals(false to true, status.proStatus.isPro to logged.contains("pro: Purchase of pro not verified for account null"))
        type("clearpurchases")
        assertEquals(0L, DatabaseUtils.queryNumEntries(db, "Purchase"))
    }

    @Test
    fun resetNotificationsDeletesChannelsWithoutNotifications() {
        db.execSQL("INSERT INTO NotificationChannel VALUES (?), (?)", arrayOf(1, 2))
        db.execSQL("INSERT INTO Notification VALUES (?, ?)", arrayOf(1, 2))
        type("resetnotifications")
        // group_concat joins the ids left in the table, so the expected "2" means channel 1 was
        // deleted and only the channel the inserted notification refers to remains.
        assertEquals("2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(internal_id) FROM NotificationChannel", null))
    }

    @Test
    fun usageAccessShowsThePermissionDialogWhoseGrantOpensTheSettings() {
        // MODE_IGNORED for usage stats makes the access appear ungranted, which is the case in
        // which the command is expected to show the permission dialog.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        type("usageaccess")
        assertEquals("Permission required", shadowOf(dialog()).title)
        click()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun dumpStateLogsEachWidgetsEntries() {
        db.execSQL("INSERT INTO Widget VALUES (?, ?, ?, 0, 0, ?, ?, null, null, 100, 50, ?, 0)", arrayOf(1, "p", "c", 5, "l", 5))
        koin.get<WidgetRepository>().reload()
        type("dumpstate")
        // Passing logged as the assertion message prints every captured line if no entry matches
        // both the leading id and package pairs and the trailing restore reasons.
        assertTrue(logged.toString(), logged.any { it.startsWith("[(id, 1), (packageName, p)") && it.endsWith("(restoreFailedReasons, appNotInstalled, needsManualConfiguration)]") })
    }

    @Test
    fun onDeviceAiShowsTheFeatureStatusFromAiCore() {
        koin.get<OnDeviceAiClient>().service.statuses["prompt"] = 3
        type("ondeviceai")
        assertTrue(shadowOf(dialog()).message.endsWith(" is available."))
    }
}
