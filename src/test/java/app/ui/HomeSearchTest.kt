/*
 * Robolectric tests of the home screen's search. Apps are registered with the shadow LauncherApps
 * before the activity is built, text is typed into the search field, and the labels in the list
 * adapter are read back. One test submits the reindex command, so an app installed later becomes
 * findable and lands in the apps table. Other tests post two notifications through
 * NotificationListener, then long-press the listed app to open a ReplyPanel and read its rows.
 * Each test builds one controller and destroys it afterwards.
 */
package app.ui

import android.app.AlertDialog
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import bitpit.launcher.R
import bitpit.launcher.notification.NotificationListener
import bitpit.launcher.savesystem.Database
import bitpit.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** The home screen's search: typed text lists the matching installed apps, whose notifications open on a long press. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = Process.myUserHandle()
    /**
     * Built but not yet set up. open installs the apps before setup, so the first app load sees
     * them.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private lateinit var activity: HomeActivity
    private val list get() = activity.findViewById<ListView>(R.id.app_list)

    @After
    fun close() {
        // Clears the shared listener, so a listener from one test is not seen by the next.
        ListenerHolder.instance = null
        controller.destroy()
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due. With 0 it runs only
     * work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Installs a launchable activity, [pkg].Main, labelled [label]. */
    private fun install(pkg: String, label: String) {
        // The label is set as nonLocalizedLabel, so no string resource is needed.
        val info = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label; applicationInfo = ApplicationInfo() }
        // LauncherActivityInfo is built by reflection from the application context and an internal
        // info, then added for the current user.
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            from(Context::class.java, app), from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(info, null, user))))
    }

    private fun open(vararg apps: Pair<String, String>) {
        apps.forEach { install(it.first, it.second) }
        activity = controller.setup().get()
        idle()
    }

    /** Types [text] into the search field and returns the labels listed below it. */
    private fun type(text: String): List<String> {
        activity.findViewById<EditText>(R.id.search_field).setText(text)
        // Gives the search 50 ms of looper time to post its result before the adapter is read.
        idle(50)
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    @Test
    fun typedTextListsMatchingAppsAndATapLaunchesOne() {
        open("com.calc" to "Calculator", "com.cal" to "Calendar", "com.maps" to "Maps")
        // "cal" lists Calendar before Calculator. "mapz" still lists Maps, so a one-letter typo
        // matches. Empty text lists nothing.
        assertEquals(listOf("Calendar", "Calculator"), type("cal"))
        assertEquals(listOf("Maps"), type("mapz"))
        assertEquals(emptyList<String>(), type(""))
        type("calcu")
        shadowOf(list).performItemClick(0)
        // Tapping the single row for "calcu" must start com.calc's Main activity.
        assertEquals(ComponentName("com.calc", "com.calc.Main"), shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun reindexSearchFindsANewlyInstalledApp() {
        open()
        install("com.notes", "Notes")
        // An app installed after setup is not found until the index is rebuilt.
        assertEquals(emptyList<String>(), type("notes"))
        type("reindex")
        activity.findViewById<EditText>(R.id.search_field).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Notes"), type("notes"))
        // The first row of the apps table must hold the new activity's class name.
        Database(app).query("SELECT class_name FROM apps").use { assertTrue(it.moveToFirst() && it.getString(0) == "com.notes.Main") }
    }

    /** Opens the home screen with Chat, posts its notifications N0 (older) and N1, and lists it. */
    private fun listChat() {
        open("com.chat" to "Chat")
        val listener = Robolectric.setupService(NotificationListener::class.java)
        for (i in 0..1) {
            // When times of 1000 and 1001 make N1 the newer notification.
            val note = Notification.Builder(app, "c").setContentTitle("N$i").setWhen(1000L + i).setSmallIcon(android.R.drawable.star_on).build()
            // Ids 0 and 1 under the same package keep these as two separate notifications.
            shadowOf(listener).addActiveNotification(StatusBarNotification("com.chat", "com.chat", i, null, 1, 1, note, user, null, 5L))
        }
        // Connecting makes the listener read the active notifications added above.
        listener.onListenerConnected()
        type("chat")
    }

    /** Long-presses the first listed app and returns the panel that opens. */
    private fun longPress(): ReplyPanel {
        // Calls the long-click listener directly for row 0. It must return true, meaning it
        // handled the press.
        assertTrue(list.onItemLongClickListener.onItemLongClick(list, list.getChildAt(0), 0, 0L))
        // 500 ms of looper time lets the panel's opening work run.
        idle(500)
        return activity.appList.popups.popup as ReplyPanel
    }

    private fun shown(panel: ReplyPanel) = (0 until panel.recyclerView.childCount).map {
        panel.recyclerView.getChildAt(it).findViewById<TextView>(R.id.notification_content).text.toString()
    }

    @Test
    fun longPressOpensTheAppsNotificationsNewestFirst() {
        listChat()
        val panel = longPress()
        // The header must end with the app's label.
        assertTrue(panel.rootView.isShown && panel.headerText.text.endsWith("Chat"))
        assertEquals(listOf("N1", "N0"), shown(panel))
    }

    @Test
    fun aPanelOpenedRightAfterADismissShows() {
        listChat()
        val first = longPress()
        // The second opens while the first still fades out.
        activity.onBackPressed()
        val second = longPress()
        assertNotSame(first, second)
        // Once its fade ends, the first panel's view has no parent. The second panel and the app
        // list stay shown.
        assertTrue(first.rootView.parent == null && second.rootView.isShown && list.isShown)
        assertEquals(listOf("N1", "N0"), shown(second))
    }
}
