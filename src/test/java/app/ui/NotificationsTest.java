/*
 * Runs the notification UI under Robolectric: entries built from posted notifications, their
 * priority, order and identity, dismissal and launching, tile and summary binding, empty-state
 * text, relayout on width change, and the numbered tasks TaskRunnable runs. Entries come either
 * straight from a StatusBarNotification with chosen group info and flags, or out of a
 * NotificationListener connected over notifications on its shadow. The static listener reference
 * is cleared after each test, so no listener carries over to the next.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.*;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.notification.NotificationListener;
import bitpit.launcher.text.TypefaceManager;
import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.chip.Chip;

import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    static final UserHandle ME = UserHandle.of(0);
    final Application ctx = RuntimeEnvironment.getApplication();
    final GroupInfo loud = info(false, null);
    final FrameLayout parent = new FrameLayout(ctx);
    final List<Object> seen = new ArrayList<>();

    @After
    public void disconnect() {
        ListenerHolder.instance = null;
    }

    /**
     * Every entry carries this group info. Its grp string comes back as the settings fragment
     * argument, its Yes reply becomes an action chip, and suggestion becomes a summary row's body.
     */
    static GroupInfo info(boolean silent, String suggestion) {
        return new GroupInfo(0, 3, silent, true, false, "Chats", "grp", null, List.of(), List.of("Yes"), suggestion);
    }

    Notification.Builder note(String title) {
        return new Notification.Builder(ctx, "c").setContentTitle(title).setContentText("Hi");
    }

    StatusBarNotification sbn(int id, Notification.Builder b) {
        return new StatusBarNotification("com.chat", "com.chat", id, null, 1, 1, b.build(), ME, null, 5);
    }

    NotificationEntry entry(int id, Notification.Builder b, GroupInfo info, int flags) {
        return new NotificationEntry(ctx, sbn(id, b), info, flags);
    }

    NotificationEntry entry(int id, Notification.Builder b) {
        return entry(id, b, loud, 16);
    }

    /**
     * Each notification is added with its array index as id before onListenerConnected. The
     * listener therefore finds them active on connect, and lookups return them in that order.
     */
    NotificationListener connect(Notification.Builder... notes) {
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        for (int i = 0; i < notes.length; i++) {
            shadowOf(listener).addActiveNotification(sbn(i, notes[i]));
        }
        listener.onListenerConnected();
        return listener;
    }

    @Test
    public void entryFromPostedNotification() {
        var listener = connect(note("Ann").setCategory("msg").setGroup("g").setGroupSummary(true).setOngoing(true));
        var e = (NotificationEntry) listener.groups.lookup(new PackageKey("com.chat", ME)).entries.get(0);
        assertEquals(NotificationCategory.MESSAGE, e.getCategory());
        // Priority 0 here, for an ongoing group summary, contrasts with 3 for a plain message
        // entry in priorityBands.
        assertTrue(e.grouped && e.messaging && !e.dismissible && !e.userDismiss && e.priority == 0);
    }

    @Test
    public void priorityBands() {
        assertEquals(3, entry(1, note("A").setCategory("msg")).priority);
        assertEquals(2, entry(1, note("A")).priority);
        assertEquals(1, entry(1, note("A").setCategory("promo")).priority);
        // A silent group makes an entry swipeable, while FLAG_NO_CLEAR marks it noClear and
        // unswipeable even in a loud group.
        assertTrue(entry(1, note("A"), info(true, null), 16).isSwipeable());
        var pinned = entry(1, note("A").setFlag(Notification.FLAG_NO_CLEAR, true));
        assertTrue(pinned.noClear && !pinned.isSwipeable());
    }

    @Test
    public void orderAndIdentity() {
        var top = entry(1, note("A").setCategory("msg"));
        var newer = entry(2, note("A").setWhen(9));
        var older = entry(3, note("A").setWhen(1));
        var categorized = entry(4, note("A").setWhen(1).setCategory("email"));
        var list = new ArrayList<>(List.of(older, newer, categorized, top));
        Collections.sort(list);
        // The message comes first, then the email despite its when of 1, so category outranks
        // time. The two uncategorized entries go newest first, 9 before 1.
        assertEquals(List.of(top, categorized, newer, older), list);
        var update = entry(3, note("B"), info(true, null), 16);
        // Equality follows the id, while isSameAs tells the new content apart. A group summary
        // sorts ahead even of a message.
        assertTrue(older.equals(update) && !older.isSameAs(update));
        assertTrue(entry(5, note("A").setGroup("g").setGroupSummary(true)).compareForSort(top) < 0);
    }

    @Test
    public void dismissVsCancel() {
        var listener = connect(note("S").setGroup("g").setGroupSummary(true), note("C").setGroup("g"));
        var child = (NotificationEntry) listener.groups.lookup(new PackageKey("com.chat", ME)).entries.get(1);
        // Dismissing the only child leaves no active notifications, so its summary is removed too.
        assertTrue(child.dismiss(null));
        assertEquals(0, listener.getActiveNotifications().length);
        var own = entry(7, note("A"), loud, 0);
        listener.entryStore = new EntryStore();
        listener.entryStore.entries.add(own);
        // An entry with flags 0 that sits in the listener's entry store is dismissed by leaving
        // that store. Its reason, -2, differs from the child's -5.
        assertTrue(own.dismiss(null) && listener.entryStore.entries.isEmpty());
        assertEquals("-5 -2", child.dismissReason + " " + own.dismissReason);
    }

    @Test
    public void contentIntentOrToast() {
        var listener = connect(note("A"));
        var open = PendingIntent.getActivity(ctx, 0, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel makes a successful launch also cancel notification 0 through the listener.
        assertTrue(entry(0, note("A").setContentIntent(open).setAutoCancel(true)).launchContentIntent(null, null, true));
        assertEquals("open", shadowOf(ctx).getNextStartedActivity().getAction());
        assertEquals(0, listener.getActiveNotifications().length);
        // With no content intent the launch fails and falls back to a toast.
        assertFalse(entry(1, note("A")).launchContentIntent(null, null, true));
        assertEquals("App not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsIntent() {
        // Settings open only for the notification's own user, and a holder for user 10 gets false.
        // The intent carries the group info's grp string as its fragment argument.
        assertTrue(NotificationEntry.openAppSettings(entry(1, note("A")), new HolderImpl(ME), null));
        var intent = shadowOf(ctx).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS grp", intent.getAction() + " " + intent.getStringExtra(":settings:fragment_args_key"));
        assertFalse(NotificationEntry.openAppSettings(entry(1, note("A")), new HolderImpl(UserHandle.of(10)), null));
    }

    @Test
    public void tileViewsAndChips() {
        var pi = PendingIntent.getBroadcast(ctx, 0, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        var input = new RemoteInput.Builder("text").build();
        var e = entry(1, note("Chat")
                .setStyle(new Notification.MessagingStyle("Me").addMessage("Hello", 1, "Ann").addMessage("Lunch?", 2, "Bob"))
                .addAction(new Notification.Action.Builder(null, "Reply", pi).addRemoteInput(input).build())
                .addAction(new Notification.Action.Builder(null, "Mark read", pi).build()));
        var views = new NotificationViews(LayoutInflater.from(ctx).inflate(R.layout.popup_tile_notification, null));
        // With the trailing flags true, the tile shows the last message and its sender, and
        // conversation row 1 names the second sender. The chips are Mark read, then Yes from the
        // group replies; the Reply action that carries a RemoteInput gets no chip.
        e.bind(null, new TypefaceManager(new FontStyle(new FontHolder(Typeface.MONOSPACE))), null, e.getBoundContent(),
                views, true, null, true, true, true);
        TextView bob = views.conversationGroup.getChildAt(1).findViewById(R.id.conversation_name);
        var texts = new StringBuilder(views.contentView.getText() + "|" + bob.getText() + "|" + views.bodyView.getText());
        for (int i = 0; i < views.actionGroup.getChildCount(); i++) {
            texts.append(';').append(((TextView) views.actionGroup.getChildAt(i)).getText());
        }
        assertEquals("Bob|Bob|Lunch?;Mark read;Yes", texts.toString());
        // Rebinding the same views with the first and last trailing flags false leaves no chips or
        // conversation rows, so a bind clears what an earlier bind added.
        e.bind(null, null, null, e.getBoundContent(), views, true, null, false, true, false);
        assertEquals(0, views.actionGroup.getChildCount() + views.conversationGroup.getChildCount());
    }

    @Test
    public void summaryRow() {
        var row = new SummaryHolder(LayoutInflater.from(ctx).inflate(R.layout.notification_summary_row, null));
        entry(1, note("Ann").setStyle(new Notification.BigTextStyle().setSummaryText("2 new"))).bindSummary(new SummaryData("Chats"), row, true);
        assertEquals("Chats|Ann|Hi|2 new", row.titleView.getText() + "|" + row.contentView.getText() + "|"
                + row.bodyView.getText() + "|" + row.summaryView.getText());
        entry(2, note("Ann"), info(false, "Call back"), 16).bindSummary(new SummaryData("Chats"), row, true);
        // A suggestion in the group info replaces the body text, led by a U+FFFC object
        // replacement character.
        assertEquals("\uFFFCCall back", row.bodyView.getText().toString());
    }

    /**
     * View type 50 must yield an EmptyStateViewHolder, and the item binds against the given
     * notifications and registry.
     */
    CharSequence emptyText(EmptyStateHost host, List notifications, EmptyStateRegistry registry) {
        var holder = (EmptyStateViewHolder) new ItemAdapter(new AdapterHost()).onCreateViewHolder(50, parent);
        new MessageHubEmptyStateItem(host, new NotificationSourceImpl(notifications), registry).bindViewHolder(holder);
        return holder.textView.getText();
    }

    @Test
    public void emptyStateTextAndEditClick() {
        var work = new EditableEmptyStateHost("Work", List.of("mail"));
        var registry = new EmptyStateRegistry();
        var text = (Spanned) emptyText(work, List.of(), registry);
        assertEquals("Nothing here yet. Edit Work to add apps.", text.toString());
        var italic = text.getSpans(0, text.length(), StyleSpan.class)[0];
        // Typeface.ITALIC is 2. Nothing here yet. plus its space is 18 characters, so 18 to 27
        // covers the 9 characters of Edit Work.
        assertEquals("2 18 27", italic.getStyle() + " " + text.getSpanStart(italic) + " " + text.getSpanEnd(italic));
        var fixed = new EmptyStateHost("Fixed", List.of("mail"));
        for (EmptyStateHost host : List.of(work, fixed)) {
            assertTrue(new MessageHubEmptyStateItem(host, null, registry).onClick((ActionDispatcher) seen::add, null, null));
        }
        // Both hosts report the click as handled, but only the editable one dispatches: an
        // EditAction pointing back at it.
        assertEquals(1, seen.size());
        assertSame(work, ((EditAction) seen.get(0)).host);
        assertEquals("Nothing here yet.", emptyText(fixed, List.of(), registry).toString());
        assertTrue(emptyText(work, List.of("n"), registry).toString().startsWith("No new notifications\n"));
        registry.holder.state.setValue(new EmptyStateValue(R.drawable.ic_unthemed_suggestion, R.string.pop_up_empty_state_non_editable));
        // An icon and message in the registry give even a host with no apps that message, led by
        // U+FFFC and a space.
        assertEquals("\uFFFC Nothing here yet.", emptyText(new EmptyStateHost("None", List.of()), List.of(), registry).toString());
    }

    @Test
    public void holdersRelaidOutOnWidthChange() {
        var host = new AdapterHost();
        host.stateHolder.itemCount = 2;
        var adapter = new ItemAdapter(host);
        // View type 7 is rejected, while the adapter below asks for 0x10000 | 50 (65,586) and gets
        // a holder.
        assertThrows(IllegalStateException.class, () -> adapter.onCreateViewHolder(7, parent));
        var list = new RecyclerView(ctx);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
                return adapter.onCreateViewHolder(0x10000 | 50, group);
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return adapter.getItemCount();
            }
        });
        list.layout(0, 0, 100, 100);
        var listener = new ChildRelayoutListener();
        // Only the height changed, from 100 to 300, so children keep their layout.
        listener.onLayoutChange(list, 0, 0, 100, 300, 0, 0, 100, 100);
        assertFalse(list.getChildAt(1).isLayoutRequested());
        // The width grew from 100 to 200, so both children request layout.
        listener.onLayoutChange(list, 0, 0, 200, 100, 0, 0, 100, 100);
        assertTrue(list.getChildAt(0).isLayoutRequested() && list.getChildAt(1).isLayoutRequested());
    }

    static void run(int kind, Object payload) {
        new TaskRunnable(kind, payload).run();
    }

    @Test
    public void simpleKinds() {
        var chip = new Chip(ctx);
        run(0, chip);
        var activity = Robolectric.buildActivity(Activity.class).setup();
        var fab = new View(ctx);
        run(1, new FabHolder(activity.get(), fab));
        // View.GONE is 8 and View.INVISIBLE is 4, so 12 checks that kind 0 hid the chip and kind 1
        // made the fab invisible.
        assertEquals(View.GONE + View.INVISIBLE, chip.getVisibility() + fab.getVisibility());
        fab.setVisibility(View.VISIBLE);
        // Once its activity is destroyed, kind 1 leaves the fab alone.
        run(1, new FabHolder(activity.destroy().get(), fab));
        assertEquals(View.VISIBLE, fab.getVisibility());
        run(4, (Dismissible) () -> seen.add("dismissed"));
        run(5, (Refreshable) () -> seen.add("refreshed"));
        run(8, new ActionRequest(new Intent("a"), seen::add));
        // Arrays.asList is used because List.of rejects null, which kind 8 passes to the request's
        // callback.
        assertEquals(Arrays.asList("dismissed", "refreshed", null), seen);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first means any message found afterwards can only be one that kind 12 posted to
        // the Controller's looper.
        run(12, new ControllerHolder(new Controller(Looper.getMainLooper())));
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        var group = new FrameLayout(ctx);
        group.addView(new View(ctx));
        // A plain child must not make kind 7 throw; for a ChildView, kind 7 sets alpha to 0.
        run(7, new GroupHolder(group));
        group.removeAllViews();
        var child = new ChildView(ctx);
        group.addView(child);
        run(7, new GroupHolder(group));
        assertEquals(0f, child.getAlpha(), 0f);
    }

    @Test
    public void metadataWrittenOnce() {
        var user = new PendingRequest(new CacheCallback() {
            public void onResult(String session, String value) {
                seen.add(session + "=" + value);
            }

            public void onLoaded(String session, Map values, String name) {
                seen.add(session + "/" + name + "=" + values);
            }
        }, "s1");
        user.state.set("u1", true);
        var keys = new ResultCache(user, "keys");
        ((CacheEntry) keys.entries.getReference()).values.put("k", "v");
        keys.entries.set(keys.entries.getReference(), true);
        for (int i = 0; i < 2; i++) {
            run(2, user);
            run(3, keys);
        }
        // Values set with a true mark reach their callback once over two rounds, so a written
        // value is not written again.
        assertEquals(List.of("s1=u1", "s1/keys={k=v}"), seen);
    }

    @Test
    public void scrollToCategory() {
        var activity = Robolectric.setupActivity(WallpaperCollectionActivity.class);
        TargetType a = new TargetType(), c = new TargetType();
        // a is at index 0 of the first slot array and c at index 2 of the second; x's type is in
        // neither.
        var slots = new SegmentedList(new Object[]{a, null}, 2, new Object[]{null, null, c}, 2, 3, 5);
        var pages = List.of(new Target(List.of("a"), a), new Target(List.of("c"), c), new Target(List.of("x"), new TargetType()));
        for (String id : new String[]{"c", "a", "x"}) {
            run(6, new ScrollTarget(activity, new ArrayList<>(List.of(id)), pages, slots));
            seen.add(((GridLayoutManager) activity.grid.getLayoutManager()).findFirstVisibleItemPosition());
        }
        // c lands at position 5 and a at 0, and x leaves the grid at 0. An id that no page lists
        // throws.
        assertEquals(List.of(5, 0, 0), seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, activity.transition.getProgress(), 0f);
        assertThrows(NoSuchElementException.class, () -> run(6, new ScrollTarget(activity, new ArrayList<>(List.of("y")), pages, slots)));
    }
}
