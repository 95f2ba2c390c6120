/*
 * Four Robolectric tests run against the application and the objects it gets from Koin. They check
 * that the notification onboarding prompt is on once the listener is granted, that dismissing an
 * entry removes it from the listener's store, which button text an unpaid purchase status gives a
 * template dialog, and the first line of the debug info dialog.
 */
package app.ui

import android.app.Notification
import android.content.ComponentName
import android.os.UserHandle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.widget.TextView
import bitpit.launcher.notification.NotificationListener
import bitpit.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Values that the program sets and reads, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class ValuesAndSlipsTest {
    /**
     * Robolectric gives each test a new application, so settings written in one test do not reach
     * another.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun notificationPromptShowsOnceTheListenerIsGranted() {
        val listener = ComponentName(app, NotificationListener::class.java).flattenToString()
        // The listener has to be in the granted-listeners secure setting before the application's
        // onCreate runs again below.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
        app.onCreate()
        val manager = get<OnboardingManager>(OnboardingManager::class.java)
        manager.setFlag(false, 16L)
        assertTrue(manager.isPromptEnabled(PromptId.NOTIFICATION_ONBOARDING))
    }

    @Test
    fun userDismissedEntryLeavesTheListenersOwnStore() {
        val listener = Robolectric.setupService(NotificationListener::class.java)
        // Connecting the service makes its entryStore usable; the test disconnects it again at the
        // end.
        listener.onListenerConnected()
        val sbn = StatusBarNotification("p", "p", 1, null, 1, 1, Notification.Builder(app, "c").build(), UserHandle.of(0), null, 5)
        val own = NotificationEntry(app, sbn, GroupInfo(0, 3, false, true, false, "", "", null, listOf<Any>(), listOf<Any>(), null), 0)
        listener.entryStore.entries.add(own)
        // One assertion covers both the true result of dismiss and the emptied store, so a failure
        // does not say which part broke.
        assertTrue(own.dismiss(null) && listener.entryStore.entries.isEmpty())
        listener.onListenerDisconnected()
    }

    @Test
    fun unpaidPurchaseStatusGivesTheTemplateButton() {
        val builder = DialogBuilder2(DialogController(), app, null)
        builder.setTemplateContent(PurchaseStatusImpl(), true)
        assertEquals("Get pro", builder.primaryText.toString())
    }

    @Test
    fun debugInfoShowsTheManifestsVersion() {
        // HomeActivity is really set up here, so the dialog is shown and ShadowDialog can find it
        // below.
        get<DebugInfoProvider>(DebugInfoProvider::class.java).showInfo(DialogHost(Robolectric.setupActivity(HomeActivity::class.java)))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        // The whole message is the failure text, and its first line must be exactly
        // bitpit.launcher 1.0 (1).
        assertTrue(message.toString(), message.startsWith("bitpit.launcher 1.0 (1)\n"))
    }
}
