/*
 * Runs secret commands end to end through a real HomeActivity. Each test types text into the
 * search field, submits it as a search action, answers the confirmation dialog, and then checks
 * preferences, toasts, dialogs, started activities, pinned shortcuts or database rows. The
 * activity is set up before each test and destroyed after it. settle pumps the main looper in
 * short real-time slices because some commands finish on other threads, and await repeats settle
 * until a condition holds, failing after 500 rounds. Two tests call SecretCommand.parse directly
 * instead of typing.
 */
package app.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutManager
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import bitpit.launcher.R
import bitpit.launcher.themes.NoThemesActivity
import bitpit.launcher.ui.HomeActivity
import bitpit.launcher.util.exception.ClientIsOutdatedException
import java.util.Objects
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Secret commands typed into the home screen's search field, as the start routes them. */
@RunWith(RobolectricTestRunner::class)
class SecretCommandsTest {
    /**
     * The controller is kept so tests can deliver new intents and destroy the activity.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private lateinit var activity: HomeActivity
    /**
     * Looked up through Koin on every access, so it always returns the instance registered for the
     * current test.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferences>()

    @Before
    fun open() {
        activity = controller.setup().get()
    }

    // Destroying the home screen cancels its commands, so the branches that end the process never reach the exit
    // that waits behind their delay.
    @After
    fun close() {
        controller.destroy()
    }

    /** Types and submits [text]; answers the confirmation with Run unless told not to. */
    private fun type(text: String, confirm: Boolean = true) {
        // Typing text alone runs nothing; the search editor action is what hands the text to
        // command handling.
        activity.findViewById<EditText>(R.id.search_field).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        if (confirm) click(AlertDialog.BUTTON_POSITIVE)
    }

    private fun click(button: Int) {
        // Presses a button on the newest dialog and then lets the work that follows settle.
        dialog().getButton(button).performClick()
        settle()
    }

    /**
     * Twenty rounds of draining the main looper with a 5 ms real sleep after each, roughly 100 ms
     * in all, which gives other threads time to post back.
     */
    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }

    /** Lets the main looper run until [done] holds: some commands work on other threads first. */
    private fun await(done: () -> Boolean) {
        // At most 500 settle rounds, about 50 seconds of sleeping, before the test fails.
        repeat(500) {
            if (done()) return
            settle()
        }
        fail("timed out")
    }

    /**
     * Always the dialog shown last; the cast fails if that dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun parseGivesTheTypeAndParameters() {
        // Dots split the parameters from the name, so widgetwidth.300.l gives WIDGETWIDTH with 300
        // and l.
        val command = SecretCommand.parse("widgetwidth.300.l", GlobalContext.get().get())!!
        assertEquals(SecretCommandType.WIDGETWIDTH to listOf("300", "l"), command.type to command.parameters)
        // Toolbar with a capital letter is not recognised, although toolbar is a command.
        assertNull(SecretCommand.parse("Toolbar", GlobalContext.get().get()))
        // Pins the number of command types at 111, so adding or removing a type means updating
        // this number.
        assertEquals(111, SecretCommandType.entries.size)
    }

    @Test
    fun unknownTextShowsTheUnknownCommandDialog() {
        // Left unconfirmed, because the dialog shown is the unknown-command message itself.
        type("hello", false)
        assertEquals("\"hello\" is not a secret command.", message())
    }

    @Test
    fun togglesStoreTheirFlagAndToastIt() {
        // Each run flips the stored flag and toasts the new state.
        type("toolbar")
        assertEquals("✅ Enabled" to true, toast() to prefs.getBoolean("toolbar", false))
        type("toolbar")
        assertEquals("❌ Disabled", toast())
        // This one toasts the opposite of what it stores.
        type("closeanimation")
        assertEquals("❌ Disabled" to true, toast() to prefs.getBoolean("bitpit.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false))
    }

    @Test
    fun refusedOrHelpedConfirmationLeavesTheCommandUnrun() {
        // The confirmation shows the command with a leading slash, and cancelling it runs nothing.
        type("toolbar", false)
        assertEquals("/toolbar", message())
        dialog().cancel()
        settle()
        type("toolbar", false)
        // The negative button opens the help article instead of running the command.
        click(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("https://help.app.example/article/74-secret-commands", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(prefs.contains("toolbar"))
    }

    @Test
    fun shortcutRunsItsCommandWithoutConfirmationOnlyWhileItsHashMatches() {
        // Pins exactly one shortcut, whose intent carries a hash of the command text and the skip
        // key.
        type("shortcut.toolbar")
        val intent = activity.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single().intent!!
        val key = activity.secretCommands.skipConfirmationKey
        assertEquals(key, prefs.getString("bitpit.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null))
        // The hash is Objects.hash over "toolbar" and the persisted key.
        assertEquals(Objects.hash("toolbar", key), intent.getIntExtra(HomeActivity.EXTRA_CONFIRMATION_HASH, 0))
        // Delivering the intent with a matching hash runs the command without showing the dialog.
        controller.newIntent(intent)
        settle()
        assertFalse(dialog().isShowing)
        assertTrue(prefs.getBoolean("toolbar", false))
        // With the same command but any other key in the hash, the confirmation comes back.
        controller.newIntent(Intent(intent).putExtra(HomeActivity.EXTRA_CONFIRMATION_HASH, Objects.hash("toolbar", "other key")))
        settle()
        assertEquals("/toolbar", message())
    }

    @Test
    fun outdatedClientGoesToTheErrorHandlerWithoutConfirmation() {
        // Marks the client as outdated in the remote config before the command is typed.
        GlobalContext.get().get<RemoteConfigStore>().put(LauncherStatus.CLIENT_OUTDATED, true)
        type("toolbar", false)
        assertEquals(1, ShadowDialog.getShownDialogs().size) // only the start's set-launcher prompt
        // The exception's message is toasted and its class name is written to the error handler's
        // log file.
        assertEquals(ClientIsOutdatedException().message, toast())
        assertTrue(AppErrorHandler.logFile(activity).readText().contains("ClientIsOutdatedException"))
        assertFalse(prefs.contains("toolbar"))
    }

    @Test
    fun parameterErrorsShowTheErrorDialog() {
        // Each input is confirmed and then shows an error dialog; the input is passed as the
        // assertion message so a failure names it.
        for ((text, error) in listOf(
            "toolbar.x" to "Parameters not allowed",
            "fabchars" to "Command requires exactly 1 parameter",
            "widgetwidth.wide" to "Invalid widget width",
            "widgetheight.1" to "Command requires exactly 2 parameters",
            "share" to "You need to provide a command to share",
            "shortcut.nope" to "The command \"nope\" for which you want to create a shortcut is invalid")) {
            type(text)
            assertEquals(text, error, message())
            // Dismissed so the next case reads its own dialog.
            dialog().dismiss()
        }
    }

    @Test
    fun widgetCommandsResizeTheStoredWidgets() {
        val database = GlobalContext.get().get<AppDatabase>()
        // Two rows with width 100 and height 50: widget 1 has flags 65 (64 + 1) and widget 2 has
        // flags 0.
        for ((id, flags) in listOf(1 to 65, 2 to 0)) {
            database.database.execSQL("INSERT INTO Widget VALUES (?, 'p', 'c', 0, 0, ?, 'l', null, null, 100, 50, ?, 0)", arrayOf(id, id, flags))
        }
        // Loads the inserted rows so the resize commands can act on them.
        type("reloadwidgets")
        val stored = { (SelectorFunction(25).invoke(database) as List<*>).map { (it as WidgetRecord).let { w -> listOf(w.flags, w.widthPercentage, w.heightDp) } } }
        type("widgetwidth.300")
        // widgetwidth.300 sets the width and clears bit 64: 65 becomes 1, 0 stays 0, and the
        // height stays 50.
        assertEquals(listOf(listOf(1, 300, 50), listOf(0, 300, 50)), stored())
        type("widgetwidth.200.l")
        type("widgetheight.10.80")
        // The trailing l sets bit 64 instead (1 becomes 65, 0 becomes 64). widgetheight.10.80 sets
        // the height to 80.
        assertEquals(listOf(listOf(65, 200, 80), listOf(64, 200, 80)), stored())
        // The first widgetheight parameter, 10, is stored as a top padding fraction of 0.1.
        assertEquals(0.1f, prefs.getFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f))
    }

    @Test
    fun dialogsAndSheetsShowTheirContent() {
        type("commands")
        assertTrue(message().startsWith("toolbar, debugsync, debugrestore"))
        dialog().dismiss()
        type("flags")
        // flags is shown as a bottom-aligned dialog that ends with start_page unset and then HOME.
        assertTrue(message(), message().endsWith("start_page: <unset>\nHOME"))
        assertEquals(Gravity.BOTTOM, dialog().window!!.attributes.gravity)
    }

    @Test
    fun screensOpenOverTheHomeScreen() {
        type("getusedtoit")
        val screen = activity.fragmentManager.findFragmentByTag("onboarding_get_used_to_it")
        // getusedtoit adds the onboarding fragment, flagged as standalone and placed on the back
        // stack.
        assertTrue(screen is GetUsedToItFragment && screen.arguments.getBoolean("argument_was_launched_as_standalone"))
        assertEquals(1, activity.fragmentManager.backStackEntryCount)
        type("nothemes")
        val started = shadowOf(activity).nextStartedActivity
        // nothemes starts its own activity instead of a fragment.
        assertEquals(NoThemesActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun shareSendsTheCommandLink() {
        // Everything after share, dots included, is shared through a chooser titled with a slash
        // prefix and a send intent carrying the command link.
        type("share.toolbar.x")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("/toolbar.x", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://short.example/c/toolbar.x", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun processEndingTogglesStoreAndToastBeforeTheirExit() {
        type("environment")
        // environment stores its override off the main thread, so the test waits for the toast.
        await { toast() == "✅ Enabled" }
        assertTrue(GlobalContext.get().get<AppEnvironment>().isOverridden)
        // production clears that override.
        type("production")
        assertFalse(GlobalContext.get().get<AppEnvironment>().isOverridden)
        type("verboselogs")
        await { prefs.getBoolean("bitpit.launcher.key.VERBOSE_LOGGING", false) }
    }

    @Test
    fun billingCommandsNeverMakeTheAppPaid() {
        for (text in listOf("debugpurchases", "externalpurchase", "purchaseflags", "consume")) {
            type(text)
        }
        // Two of these flags arrive off the main thread, so the test waits for both; the pro
        // status must stay unpaid either way.
        await { prefs.getBoolean("bitpit.launcher.key.PREFER_EXTERNAL_PURCHASE", false) && prefs.getBoolean("bitpit.launcher.key.DEBUG_PURCHASE_FLAGS", false) }
        assertTrue(prefs.getBoolean("bitpit.launcher.key.DEBUG_PURCHASES", false))
        assertFalse(GlobalContext.get().get<ProStatusController>().proStatus.isPro)
    }

    @Test
    fun settingsExportedComeBackOnImport() {
        // commit writes synchronously, so the export sees the icon pack.
        prefs.edit().putString("bitpit.launcher.key.ICON_PACK", "pack").commit()
        type("exportsettings")
        type("cleariconpack")
        assertFalse(prefs.contains("bitpit.launcher.key.ICON_PACK"))
        // Importing restores the value that cleariconpack removed.
        type("importsettings")
        assertEquals("pack", prefs.getString("bitpit.launcher.key.ICON_PACK", null))
    }

    @Test
    fun crashCommandThrows() {
        // Parsed and run directly through runCommand inside runBlocking, so the RuntimeException
        // surfaces in the test itself.
        val crash = SecretCommand.parse("crash", GlobalContext.get().get())!!
        assertEquals("Crash forced by a secret command",
            assertThrows(RuntimeException::class.java) { runBlocking { activity.secretCommands.runCommand(crash) } }.message)
    }
}
