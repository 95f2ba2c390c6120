/*
 * Drives a notification reply panel under Robolectric. Each test posts fake notifications through
 * a NotificationListener service, wraps the grouped entries in a ReplyPanelState and builds a
 * ReplyPanel on a FrameLayout layer. It then checks layout, replies, drafts, dismissal, window
 * changes and widget resizing. The activity, layer, PopupOwner and ReplyDraftStore belong to the
 * test instance, and owner.popup is read to tell which panel is open. post must run before show,
 * because show hands the panel the listener that post sets up. The main looper is advanced by hand
 * with idle, so posted and timed work has run before each assertion.
 */
package app.ui

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.Looper
import android.os.UserHandle
import android.service.notification.StatusBarNotification
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import bitpit.launcher.R
import bitpit.launcher.notification.NotificationListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReplyPanelTest {
    /**
     * Robolectric takes the activity through its setup lifecycle, so views created against it have
     * a working context and window.
     */
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The layer is the activity's content view and the parent of every panel's views; tests expect
     * its child count to return to 0 once a closed panel has settled.
     */
    val layer = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * One owner is shared by every panel a test opens, so a panel opened after another one closed
     * reuses the same popup slot, back dispatcher and window state.
     */
    val owner = PopupOwner(layer)
    /**
     * The draft store outlives single panels, which lets one panel read back a draft saved by an
     * earlier one.
     */
    val drafts = ReplyDraftStore()
    /**
     * post assigns this and show reads it, so calling show before post throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: NotificationListener

    @After
    fun disconnect() {
        // Resets the static holder after every test so that nothing stored there carries over to
        // the next test.
        ListenerHolder.instance = null
    }

    /**
     * Runs main-looper tasks due within ms of virtual time; the default of 0 drains only what is
     * already due. Tests use 400 after showing or dismissing a panel before they check its views.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A mutable broadcast PendingIntent with one RemoteInput keyed "text" that offers a single
     * canned choice, "Yes". The mutable flag lets the typed result be added to the intent when it
     * is sent.
     */
    val replyAction: Notification.Action = Notification.Action.Builder(null, "Reply",
        PendingIntent.getBroadcast(activity, 0, Intent("reply"), PendingIntent.FLAG_MUTABLE))
        .addRemoteInput(RemoteInput.Builder("text").setChoices(arrayOf("Yes")).build()).build()

    /** Posts notifications 0..n-1 (titled "N0", …; the first with a reply action) and returns their entries. */
    fun post(n: Int): List<EntryItem> {
        // A fresh service on every call, created by Robolectric before any notification is added.
        listener = Robolectric.setupService(NotificationListener::class.java)
        for (i in 0 until n) {
            // The titles N0, N1, and so on let tests match a row's text to its posting order.
            val note = Notification.Builder(activity, "c").setContentTitle("N$i").setSmallIcon(android.R.drawable.star_on)
            // Only notification 0 carries the reply action, so the reply tests act on the first
            // row.
            if (i == 0) note.addAction(replyAction)
            // Every notification shares package com.chat, user 0 and a null tag and differs only
            // by its id i, so all of them fall under one PackageKey.
            shadowOf(listener).addActiveNotification(StatusBarNotification("com.chat", "com.chat", i, null, 1, 1,
                note.build(), UserHandle.of(0), null, 5L))
        }
        // Called only after all n notifications are active, because the next line reads the groups
        // straight away with no posting callbacks in between.
        listener.onListenerConnected()
        // Keeps the group's entry order, which is posting order here; the cast expects each entry
        // to be a NotificationEntry.
        return listener.groups.lookup(PackageKey("com.chat", UserHandle.of(0))).entries.map { EntryItem(it as NotificationEntry) }
    }

    /**
     * The icon centre is (x, 300) and x picks the container's side: x = 10 gives START | TOP in
     * panelShowsForAnchor, while x = 300 gives END | TOP in headerLongPressShowsAppInfo.
     */
    fun state(entries: List<EntryItem>, anchor: EntryItem = entries[0], x: Int = 10, key: String = "com.chat") =
        ReplyPanelState(HeaderEntry(key, "Chat", activity.applicationInfo), entries, anchor, android.graphics.Point(x, 300), owner)

    /**
     * Creates the views on the layer and drains pending tasks. It then builds the panel with the
     * shared drafts, owner and listener and a WidgetRepository taken from Koin, and advances 400
     * ms so opening work has finished.
     */
    internal fun show(state: ReplyPanelState): ReplyPanel {
        val views = ReplyPanelViews(layer)
        idle()
        val panel = ReplyPanel(LauncherContext(activity), state, drafts, object : DismissCallback {}, views, owner,
            object : PopupAnchor {}, listener, GlobalContext.get().get<WidgetRepository>())
        idle(400)
        return panel
    }

    @Test
    fun panelShowsForAnchor() {
        val panel = show(state(post(2)))
        assertEquals(panel, owner.popup)
        assertEquals(Gravity.START or Gravity.TOP, (panel.replyContainer.layoutParams as FrameLayout.LayoutParams).gravity)
        assertTrue(panel.rootView.isVisible && panel.replyContainer.isVisible)
        assertTrue(panel.headerText.text.endsWith("Chat"))
        // Both entries are laid out as rows, and the first row shows N0.
        assertEquals(2, panel.recyclerView.childCount)
        assertEquals("N0", panel.recyclerView.getChildAt(0).findViewById<TextView>(R.id.notification_content).text)
        // Scrolling by exactly the first row's bottom edge moves that row out of view, so the
        // adapter reports position 1 as the first visible one.
        panel.recyclerView.scrollBy(0, panel.recyclerView.getChildAt(0).bottom)
        assertEquals(1, (panel.state as ReplyPanelState).adapter.firstVisiblePosition)
    }

    /**
     * Reads the "text" RemoteInput result from the latest broadcast the application sent, which is
     * the reply the action's PendingIntent fired.
     */
    fun sentReply() = RemoteInput.getResultsFromIntent(shadowOf(activity.application).broadcastIntents.last())
        .getCharSequence("text").toString()

    @Test
    fun replySendCallsActionAndClearsDraft() {
        val panel = show(state(post(1)))
        // Clicking the first row, the one with the reply action, opens the reply group and uses
        // the action title as the hint.
        panel.recyclerView.getChildAt(0).performClick()
        assertTrue(panel.replyGroup.isVisible && panel.replyEditText.hint == "Reply")
        // Send stays disabled while the field is empty and becomes enabled once text is typed.
        assertFalse(panel.sendButton.isEnabled)
        // A stale draft is stored before sending so the test can see that sending removes it.
        drafts.savedDraft = ReplyDraft().apply { key = "com.chat"; text = "old" }
        panel.replyEditText.setText("hi")
        assertTrue(panel.sendButton.isEnabled)
        panel.sendButton.performClick()
        assertEquals("hi", sentReply())
        assertEquals("", panel.replyEditText.text.toString())
        assertNull(drafts.savedDraft)
        // onReplyRequested returns true at once, and the test idles the looper before it reads the
        // reply back.
        assertTrue(panel.onReplyRequested(ReplyAction(replyAction), "async"))
        idle()
        assertEquals("async", sentReply())
    }

    @Test
    fun smartReplyChipSendsItsText() {
        val panel = show(state(post(1)))
        // The row's actions container holds the smart-reply chips, and its first child shows the
        // choice "Yes".
        val chips = panel.recyclerView.getChildAt(0).findViewById<android.view.ViewGroup>(R.id.notification_actions)
        assertEquals("Yes", (chips.getChildAt(0) as TextView).text)
        chips.getChildAt(0).performClick()
        assertEquals("Yes", sentReply())
    }

    @Test
    fun closingSavesDraftForItsKeyOnly() {
        val entries = post(1)
        val panel = show(state(entries))
        // Opens the reply box by setting the state's activeReply directly instead of clicking a
        // row.
        panel.state.let { (it as ReplyPanelState).activeReply.value = ReplyAction(replyAction) }
        panel.replyEditText.setText("later")
        // Dismissing with text in the field saves it as the draft, under the header key com.chat.
        panel.dismiss()
        assertEquals("later" to "com.chat", drafts.savedDraft!!.text to drafts.savedDraft!!.key)
        idle(400)
        // A panel with another key starts with an empty field even though a draft exists.
        val other = show(state(entries, key = "com.other"))
        (other.state as ReplyPanelState).activeReply.value = ReplyAction(replyAction)
        assertEquals("", other.replyEditText.text.toString())
        other.dismiss()
        idle(400)
        // Reopening with the key com.chat restores "later".
        val same = show(state(entries))
        (same.state as ReplyPanelState).activeReply.value = ReplyAction(replyAction)
        assertEquals("later", same.replyEditText.text.toString())
    }

    @Test
    fun clearAllDismissesEntriesAndCloses() {
        val panel = show(state(post(2)))
        // Clear all cancels every active notification and empties the popup slot at once; the
        // layer loses the views only after 400 ms.
        panel.clearAllView.performClick()
        assertEquals(0, listener.activeNotifications.size)
        assertNull(owner.popup)
        idle(400)
        assertEquals(0, layer.childCount)
    }

    /**
     * Dispatches one MotionEvent with action code 0 (down), 1 (up) or 2 (move) at x, y, with down
     * time, event time and meta state all 0.
     */
    fun touch(view: android.view.View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun dismissByEachTrigger() {
        val entries = post(2)
        // Each trigger must leave the panel closed. In the first two, while a reply is open, the
        // first click or back press only hides the reply group and a second one closes the panel.
        val triggers = listOf<(ReplyPanel) -> Unit>(
            { p ->
                (p.state as ReplyPanelState).activeReply.value = ReplyAction(replyAction)
                p.dismissView.performClick()
                assertTrue(owner.popup == p && !p.replyGroup.isVisible)
                p.dismissView.performClick()
            },
            { p ->
                (p.state as ReplyPanelState).activeReply.value = ReplyAction(replyAction)
                owner.backDispatcher.onBackPressed()
                assertTrue(owner.popup == p && !p.replyGroup.isVisible)
                owner.backDispatcher.onBackPressed()
            },
            { p ->
                touch(p.dismissFrame, 0, 5f, 5f)
                touch(p.dismissFrame, 1, 5f, 400f)
            },
            { listener.onNotificationRemoved(entries[0].entry.statusBarNotification, null, 2) },
        )
        // Every trigger gets a fresh panel over the same entries. Afterwards the popup slot is
        // empty, the layer is cleared after 400 ms, and back presses are no longer consumed.
        for (trigger in triggers) {
            val panel = show(state(entries))
            trigger(panel)
            assertNull(owner.popup)
            idle(400)
            assertEquals(0, layer.childCount)
            assertFalse(owner.backDispatcher.onBackPressed())
        }
    }

    @Test
    fun lastNotificationRemovedClosesIt() {
        // Three notifications, with the first serving only as the anchor, so the list holds N1 and
        // N2.
        val entries = post(3)
        val panel = show(state(entries.drop(1), anchor = entries[0]))
        // Removing one of the two listed entries keeps the panel open with one row.
        listener.onNotificationRemoved(entries[1].entry.statusBarNotification, null, 2)
        idle()
        assertEquals(panel, owner.popup)
        assertEquals(1, panel.recyclerView.adapter.itemCount)
        // Removing the last listed entry closes the panel with no idle needed.
        listener.onNotificationRemoved(entries[2].entry.statusBarNotification, null, 2)
        assertNull(owner.popup)
    }

    @Test
    fun persistentFooterKeepsItOpen() {
        val entries = post(2)
        // The header has null application info, and a persistent footer row follows the single
        // listed entry.
        val state = ReplyPanelState(HeaderEntry("com.chat", "Chat", null), entries.drop(1), entries[0],
            android.graphics.Point(10, 10), owner, footers = listOf(PersistentFooterItem("Widgets")))
        val panel = show(state)
        // Removing the only entry leaves the footer as the list's sole child, and the panel stays
        // open.
        listener.onNotificationRemoved(entries[1].entry.statusBarNotification, null, 2)
        idle()
        assertEquals(panel, owner.popup)
        assertEquals("Widgets", (panel.recyclerView.getChildAt(0) as TextView).text)
        // Long press on this header returns false, unlike the header with application info in
        // headerLongPressShowsAppInfo.
        assertFalse(panel.headerText.performLongClick())
    }

    @Test
    fun sliderRangeAndChanges() {
        val entries = post(1)
        val manager = android.appwidget.AppWidgetManager.getInstance(activity)
        // The provider allows heights from 100 to 400, and these become the slider's range.
        val info = android.appwidget.AppWidgetProviderInfo().apply { minResizeHeight = 100; maxResizeHeight = 400 }
        // Only widget 7 is bound in the AppWidgetManager; widget 8 exists only as a database row.
        shadowOf(manager).addBoundWidget(7, info)
        for (id in 7..8) {
            // Inserts rows 7 and 8 straight into the Widget table; the id fills both the first and
            // the sixth column.
            GlobalContext.get().get<AppDatabase>().database.execSQL("INSERT INTO Widget VALUES (?, 'p', 'c', 0, 0, ?, 'l', null, null, 0, 0, 0, 0)", arrayOf(id, id))
        }
        // reload reads the inserted rows, and resize then stores 200, which becomes the slider's
        // starting value.
        val repository = GlobalContext.get().get<WidgetRepository>().apply { reload() }
        repository.resize(7, 200)
        // A WidgetSetup naming widget 7 makes the panel show a resize slider.
        val setup = WidgetSetup(listOf(WidgetSetup.Widget(7)))
        val panel = ReplyPanel(LauncherContext(activity), state(entries).let {
            ReplyPanelState(it.headerEntry, entries, entries[0], it.iconCenter, owner, setup)
        }, drafts, object : DismissCallback {}, ReplyPanelViews(layer), owner, object : PopupAnchor {}, listener, repository)
        idle(400)
        val slider = panel.resizeSlider!!
        assertEquals(listOf(100f, 400f, 200f), listOf(slider.valueFrom, slider.valueTo, slider.value))
        // With the slider 100 px wide, an up event at x 100, its right edge, selects the maximum
        // of 400, and that value is written back to the repository.
        slider.layout(0, 0, 100, 10)
        touch(slider, 1, 100f, 5f)
        assertEquals(400, repository.heightOf(7))
        // The done button closes the panel.
        panel.rootView.findViewById<android.view.View>(R.id.action_widget_resize_done_button).performClick()
        assertNull(owner.popup)
        // Widget 8 has a row but no bound provider, and building a panel for it throws
        // IllegalStateException.
        val missing = ReplyPanelState(panel.state.let { it as ReplyPanelState }.headerEntry, entries, entries[0],
            android.graphics.Point(), owner, WidgetSetup(listOf(WidgetSetup.Widget(8))))
        assertThrows(IllegalStateException::class.java) {
            ReplyPanel(LauncherContext(activity), missing, drafts, object : DismissCallback {}, ReplyPanelViews(layer), owner,
                object : PopupAnchor {}, listener, repository)
        }
    }

    @Test
    fun swipeDismissesAnEntry() {
        val entries = post(2)
        val panel = show(state(entries))
        val list = panel.recyclerView
        // Down at x 10, move to 200 and up at 300, all at y 5, make a horizontal swipe across the
        // first row.
        touch(list, 0, 10f, 5f)
        touch(list, 2, 200f, 5f)
        touch(list, 1, 300f, 5f)
        // The swiped entry records dismiss reason -5, and only the second notification stays
        // active.
        assertEquals(-5, entries[0].entry.dismissReason)
        assertEquals(listOf(entries[1].key.key), listener.activeNotifications.map { it.key })
    }

    @Test
    fun headerLongPressShowsAppInfo() {
        // An anchor at x = 300 aligns the container END | TOP instead of START.
        val panel = show(state(post(1), x = 300))
        assertEquals(Gravity.END or Gravity.TOP, (panel.replyContainer.layoutParams as FrameLayout.LayoutParams).gravity)
        assertTrue(panel.headerText.performLongClick())
        // Long press opens a PopupWindow whose row holds the app icon first and the app label
        // second.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        val row = popup.contentView as android.view.ViewGroup
        assertEquals("Chat", (row.getChildAt(1) as TextView).text.toString())
        assertTrue((row.getChildAt(0) as android.widget.ImageView).drawable != null)
    }

    @Test
    fun windowStateChangesLimitHeightAndPosition() {
        val panel = show(state(post(1)))
        // Each assignment to owner.windowState updates the container's max height with no idling
        // needed; the arguments are positional, and the test fixes only the results, 1000 here and
        // 80 below.
        owner.windowState = WindowStateSnapshot(2f, 2000, android.graphics.Insets.of(0, 50, 0, 100), 600, 0)
        assertEquals(1000, panel.replyContainer.maxHeight)
        owner.windowState = WindowStateSnapshot(1f, 150, android.graphics.Insets.of(0, 20, 0, 0), 0, 0)
        assertEquals(80, panel.replyContainer.maxHeight)
        // The container's y reaches the new top inset of 20 only after 400 ms of looper time.
        idle(400)
        assertEquals(20f, panel.replyContainer.y)
    }
}
