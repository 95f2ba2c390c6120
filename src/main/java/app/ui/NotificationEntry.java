/*
 * Wraps one posted status-bar notification and derives from it the category, grouping flags,
 * messaging traits and a display priority, all computed once in the constructor. The entry can be
 * ordered against other entries, tested for identity by notification key, and bound into
 * collapsed, expanded or summary views. It can also launch its content intent, open the app's
 * notification settings, or cancel itself through the listener singleton. Display text comes
 * lazily from lazyContent, and the heavier BoundContent is built on first request and cached in
 * cachedContent. The first cancellation reason and its time are kept in the mutable dismiss
 * fields.
 */
package app.ui;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bitpit.launcher.R;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.notification.NotificationListener;
import bitpit.launcher.text.TypefaceManager;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Natural ordering delegates to compareOrder, so sorting entries puts higher priority, rank and
 * importance first.
 */
public final class NotificationEntry implements NotificationItem, Comparable {
    public static final EntryCompanion Companion = new EntryCompanion();
    /**
     * Categories that stop a non-messaging, alertable entry from being raised from priority 1 to
     * priority 2.
     */
    public static final Set quietCategories = SetUtils.toSet(new NotificationCategory[]{NotificationCategory.PROMO,
            NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR,
            NotificationCategory.SERVICE});
    /**
     * Templates that count as built-in styles; any other non-null template drops the entry to
     * priority 0.
     */
    public static final Set styleClassNames = SetUtils.toSet(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Maps each category's string form to its enum value; a null or unknown notification category
     * misses here and becomes NONE.
     */
    public static final HashMap categoriesByKey;
    public final Context context;
    public final StatusBarNotification statusBarNotification;
    public final GroupInfo groupInfo;
    public final Collection siblings;
    public final boolean userDismiss;
    public final PackageKey packageKey;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    public final int keyHash;
    public final boolean grouped;
    public final boolean noClear;
    public final boolean dismissible;
    /**
     * Supplies the EntryContent read by getContent, bindSubtitle, bindSummary and toString; it is
     * created once per entry.
     */
    public final LazyValue lazyContent;
    /**
     * Holds the BoundContent built by getBoundContent; it stays null until that method first runs.
     */
    public final AtomicReference cachedContent;
    public final boolean messaging;
    public final boolean isGroupConversation;
    public final LazyValue lazyActions;
    /**
     * Ranges from 0 to 3, and higher values sort first in compareOrder. Only 0 makes an entry
     * swipeable, and then only when the entry is not noClear.
     */
    public final int priority;
    /**
     * Set together with dismissReason by the first cancelWithReason call; later calls leave both
     * unchanged.
     */
    public Long dismissTimeMillis;
    public Integer dismissReason;
    public boolean dismissed;
    public Long postTime;

    static {
        // Fills the lookup table once, at class load, by walking every NotificationCategory entry.
        HashMap entries = new HashMap<>();
        CategoryList categoryList = NotificationCategory.getEntries();
        IndexedIterator iterator = new IndexedIterator(0, categoryList);
        while (iterator.hasNext()) {
            NotificationCategory c = (NotificationCategory) iterator.next();
            entries.put(c.getAsString(), c);
        }
        categoriesByKey = entries;
    }

    /**
     * Builds a fresh entry with no siblings. userDismiss is true unless bit 0x10 of n is set.
     */
    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, GroupInfo groupInfo, int n) {
        this(context, statusBarNotification, groupInfo, EmptyList.INSTANCE, (n & 0x10) == 0);
    }

    /**
     * Copies an existing entry. Bit 2 of n keeps the original groupInfo and bit 4 keeps the
     * original siblings; otherwise the arguments are used. The copy always has userDismiss false,
     * whatever the original had.
     */
    public NotificationEntry(NotificationEntry originalEntry, GroupInfo groupInfo, Collection siblings, int n) {
        this(originalEntry.context, originalEntry.statusBarNotification, (n & 2) != 0 ? originalEntry.groupInfo : groupInfo, (n & 4) != 0 ? originalEntry.siblings : siblings, false);
    }

    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, GroupInfo groupInfo, Collection siblings, boolean userDismiss) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.groupInfo = groupInfo;
        this.siblings = siblings;
        this.userDismiss = userDismiss;
        this.packageKey = new PackageKey(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        this.notification = statusBarNotification.getNotification();
        Bundle extras;
        try {
            extras = this.notification.extras;
            // touching the bundle unparcels it and fails on unreadable extras
            extras.getInt("");
        } catch (IllegalArgumentException e) {
            // With the empty bundle every later lookup falls back to its default. The template is
            // then null, so priority is computed through the built-in-style branch.
            extras = Bundle.EMPTY;
        }

        this.extras = extras;
        this.template = this.extras.getString("android.template");
        String category = this.notification.category;
        NotificationCategory knownCategory = (NotificationCategory) NotificationEntry.categoriesByKey.get(category);
        this.category = knownCategory == null ? NotificationCategory.NONE : knownCategory;
        // The key's hash is cached once and used by hashCode, equals and isSameAs as a quick
        // mismatch check before the full string comparison.
        this.keyHash = this.statusBarNotification.getKey().hashCode();
        String effectiveGroup = this.getEffectiveGroup();
        // A grouped entry needs both an effective group and the group-summary flag.
        this.grouped = effectiveGroup != null && (this.notification.flags & Notification.FLAG_GROUP_SUMMARY) == Notification.FLAG_GROUP_SUMMARY;
        int flags = this.notification.flags;
        boolean noClear = (flags & Notification.FLAG_NO_CLEAR) == Notification.FLAG_NO_CLEAR;
        this.noClear = noClear;
        boolean ongoing = (flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT;
        // Dismissibility depends only on the ongoing flag; noClear affects swipeability instead.
        this.dismissible = !ongoing;
        this.lazyContent = new LazyValue(new LazyContentSupplier(this, 0));
        this.cachedContent = new AtomicReference<>();
        // An entry counts as messaging if any of three things holds: groupInfo carries a large
        // icon, the category is MESSAGE, or the template is MessagingStyle.
        boolean messaging = this.groupInfo.largeIcon != null
                || this.category == NotificationCategory.MESSAGE
                || Intrinsics.areEqual(this.template, "android.app.Notification$MessagingStyle");
        this.messaging = messaging;
        // Only messaging entries can be group conversations. The flag is read from the extras when
        // group conversations are supported, and otherwise inferred from a conversation title
        // being present.
        this.isGroupConversation = !messaging ? false
                : DebugFlags.supportsGroupConversation ? this.extras.getBoolean("android.isGroupConversation")
                : this.extras.containsKey("android.conversationTitle");
        this.lazyActions = LazyFactory.lazy(3, new LazyContentSupplier(this, 1));
        int priority = 1;
        // Works out the priority. Example: a MediaStyle template is not in styleClassNames, so it
        // gets 0. A built-in style that is alertable, not MIN importance, not ongoing and
        // messaging gets 3. The same entry in a non-quiet category without messaging gets 2. A
        // quiet category, a MIN importance, an ongoing flag or a non-alertable info keeps 1.
        // Silent, ongoing-in-info or noClear gives 0.
        if (this.template == null || NotificationEntry.styleClassNames.contains(this.template)) {
            GroupInfo info = this.groupInfo;
            if (!info.silent && !info.ongoing && !noClear) {
                if (info.alertable) {
                    boolean minimal = info.importance == NotificationManager.IMPORTANCE_MIN;
                    if (!ongoing && !minimal) {
                        if (messaging) {
                            priority = 3;
                        } else if (!quietCategories.contains(this.category)) {
                            priority = 2;
                        }
                    }
                }
            } else {
                priority = 0;
            }
        } else {
            priority = 0;
        }

        this.priority = priority;
    }

    /**
     * Any one of four signals is enough: the MediaStyle template, the TRANSPORT category, a media
     * session token in the extras, or the custom-view flag.
     */
    public static final boolean isMediaNotification(NotificationEntry notificationEntry) {
        String template = notificationEntry.template;
        Bundle extras = notificationEntry.extras;
        return Intrinsics.areEqual(template, "android.app.Notification$MediaStyle")
                || notificationEntry.category == NotificationCategory.TRANSPORT
                || (DebugFlags.newerPlatform
                ? extras.getParcelable("android.mediaSession", MediaSession.Token.class)
                : extras.getParcelable("android.mediaSession")) != null
                || extras.getBoolean("android.contains.customView", false);
    }

    /**
     * Opens the system notification settings only when the entry's user matches the holder's user
     * and a channel group name exists; in every other case it returns false without launching.
     */
    public static final boolean openAppSettings(NotificationEntry notificationEntry, EntryHolder entryHolder, View view) {
        PackageKey packageKey = notificationEntry.packageKey;
        if (Intrinsics.areEqual(packageKey.user, ((HolderImpl) entryHolder).user)) {
            String channelName = notificationEntry.groupInfo.channelGroupName;
            if (channelName != null) {
                String packageName = packageKey.packageName;
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle fragmentArgs = new Bundle();
                // The channel group name is passed both as a plain extra and inside the
                // fragment-args bundle, and both are read from the same settings keys.
                intent.putExtra(":settings:fragment_args_key", channelName);
                fragmentArgs.putString(":settings:fragment_args_key", channelName);
                intent.putExtra(":settings:show_fragment_args", fragmentArgs);
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                ActivityLauncher.launch(intent, notificationEntry.context, view);
                return true;
            }
        }

        return false;
    }

    /**
     * Records only the first reason and time. It then either drops the entry locally (for
     * userDismiss entries) or asks the listener to cancel it. It returns false only when no
     * listener exists; a failed cancel still returns true after removing the entry locally.
     */
    public final boolean cancelWithReason(ActionHost actionHost, int reason) {
        if (dismissReason == null) {
            dismissReason = reason;
            dismissTimeMillis = System.currentTimeMillis();
        }
        NotificationListener listener = ListenerHolder.getInstance();
        if (listener == null) {
            ErrorReporter.report(new IllegalStateException("Listener is null"));
        }
        if (listener == null) {
            return false;
        }
        // Entries built with userDismiss are removed from the local entry store rather than
        // cancelled through the listener.
        if (this.userDismiss) {
            EntryStore entryStore = listener.entryStore;
            if (entryStore != null) {
                entryStore.remove(this, false);
            }
        } else {
            try {
                // The summary search runs only for a child (not a summary) that has a group. A
                // single-entry bucket skips it.
                if (!this.grouped && this.getEffectiveGroup() != null) {
                    GroupBucket bucket = listener.groups.lookup(this.packageKey);
                    // the group summary is cancelled too when this was its last child
                    NotificationEntry summary = null;
                    if (bucket != null) {
                        ArrayList entries = bucket.entries;
                        if (entries.size() != 1) {
                            int size = entries.size();
                            // Scans entries of the same effective group. A noClear summary ends
                            // the search with nothing to cancel, the first summary found is
                            // remembered, and any other child resets the result and stops.
                            // Example: bucket [S, this] cancels S and then this; bucket [S, this,
                            // C] cancels only this.
                            for (int index = 0; index < size; index++) {
                                NotificationEntry other = (NotificationEntry) entries.get(index);
                                if (Intrinsics.areEqual(this.getEffectiveGroup(), other.getEffectiveGroup())) {
                                    if (other.grouped) {
                                        if (other.noClear) {
                                            summary = null;
                                            break;
                                        }
                                        if (summary == null) {
                                            summary = other;
                                        }
                                    } else if (!this.equals(other)) {
                                        summary = null;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (summary != null) {
                        listener.cancelNotification(summary.statusBarNotification.getKey());
                    }
                }
                // The entry itself is cancelled after its summary, whether or not a summary was
                // found.
                listener.cancelNotification(this.statusBarNotification.getKey());
            } catch (Exception e) {
                // If cancelling throws, the entry is dropped from the listener's own state so the
                // view does not keep a stale row, and the error is reported.
                listener.removeEntry(this, null);
                ErrorReporter.report(e);
            }
        }
        return true;
    }

    @Override
    public final boolean isSwipeable() {
        return this.priority == 0 && !this.noClear;
    }

    public final int getColor() {
        // Derives the display color from the notification's accent color through ColorResolver.
        return ColorResolver.resolve(this.notification.color, -1, 1, true, 3.0);
    }

    /**
     * Compares entries in steps, stopping at the first that differs. Priority, rank and importance
     * come first, each in descending order. Then entries with a category come before those in
     * NONE, later when times come first, and keys in ascending order break ties. Example: equal
     * priority, rank 5 against rank 2 returns -1, so the rank-5 entry sorts first.
     */
    public final int compareOrder(NotificationEntry other) {
        GroupInfo otherInfo = other.groupInfo;

        int priorityCmp = Intrinsics.compare(this.priority, other.priority);
        if (priorityCmp != 0) {
            return -priorityCmp;
        } else {
            int rankCmp = Intrinsics.compare(this.groupInfo.rank, otherInfo.rank);
            if (rankCmp != 0) {
                return -rankCmp;
            } else {
                int importanceCmp = Intrinsics.compare(this.groupInfo.importance, otherInfo.importance);
                if (importanceCmp != 0) {
                    return -importanceCmp;
                } else {
                    // Boolean.compare(false, true) is -1, so an entry with a real category sorts
                    // ahead of one in NONE.
                    int nonNoneCategoryCmp = Boolean.compare(
                            this.category == NotificationCategory.NONE,
                            other.category == NotificationCategory.NONE);
                    if (nonNoneCategoryCmp != 0) {
                        return nonNoneCategoryCmp;
                    } else {
                        int timeCmp = Intrinsics.compare(
                                this.notification.when,
                                other.notification.when);
                        if (timeCmp != 0) {
                            return -timeCmp;
                        } else {
                            String thisKey = this.statusBarNotification.getKey();
                            String otherKey = other.statusBarNotification.getKey();
                            // The key comparison gives a stable final order for entries equal on
                            // every other field.
                            return thisKey.compareTo(otherKey);
                        }
                    }
                }
            }
        }
    }

    public final boolean launchContentIntent(ActionHost actionHost, View view, boolean showError) {
        Notification notification = this.notification;
        PendingIntent contentIntent = notification.contentIntent;
        // Falls back to the full-screen intent when there is no content intent; if both are
        // absent, only the error path runs.
        PendingIntent intent = contentIntent == null ? notification.fullScreenIntent : contentIntent;
        Context context = this.context;
        if (intent != null) {
            // On the newer platform the options explicitly allow a background activity start;
            // otherwise the launch options are built from the view.
            Bundle options = DebugFlags.newerPlatform
                    ? ActivityLauncher.toBundle(ActivityOptions.makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED))
                    : LaunchOptions.create(view, context);
            boolean sent = true;
            try {
                intent.send(context, 0, null, null, null, null, options);
            } catch (PendingIntent.CanceledException e) {
                // the app withdrew the intent; report it as unavailable below
                sent = false;
            }
            // Only a successful send returns true. A withdrawn intent or a missing one falls
            // through to the optional toast and returns false.
            if (sent) {
                // An auto-cancel notification is also cancelled by a successful launch. The
                // reason code depends on userDismiss.
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    this.cancelWithReason(actionHost, this.userDismiss ? -3 : -6);
                }
                return true;
            }
        }
        if (showError) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public final NotificationCategory getCategory() {
        return this.category;
    }

    @Override
    public final String getPackageName() {
        return this.packageKey.packageName;
    }

    /**
     * Fills a notification row. Collapsed rows use the lazily computed content, and the content
     * text goes into titleView. Expanded rows use boundContent for the title, text, large icon,
     * conversation senders and chips. Views are reused, and child views are added or removed to
     * match the data.
     */
    public final void bind(
        ReplyHost replyHost,
        FontHost fontHost,
        ActionHost actionHost,
        BoundContent boundContent,
        NotificationViews viewHolder,
        boolean replyVisible,
        Drawable smallIcon,
        boolean isExpanded,
        boolean showSubText,
        boolean showActionGroup
    ) {
        ViewGroup actionGroup = viewHolder.actionGroup;
        ImageView iconView = viewHolder.iconView;
        CharSequence contentTitle;

        // Collapsed rows read the title from getContent, so boundContent is read for the title
        // only when expanded.
        if (isExpanded) {
            contentTitle = boundContent.title;
        } else {
            contentTitle = this.getContent().title;
        }

        TextView contentView = viewHolder.contentView;
        boolean titleEmpty = contentTitle == null || contentTitle.length() == 0;
        contentView.setVisibility(!titleEmpty ? View.VISIBLE : View.GONE);

        if (!titleEmpty) {
            contentView.setText(contentTitle);
        }

        this.bindSubtitle(viewHolder);

        Drawable contentIcon = null;
        // The large icon is shown only when expanded, because contentIcon stays null otherwise.
        if (isExpanded) {
            contentIcon = boundContent.icon;
        }

        CharSequence contentText;
        if (isExpanded) {
            contentText = boundContent.text;
        } else {
            contentText = this.getContent().text;
        }

        boolean contentIconVisible = contentIcon != null;
        TextView bodyView = viewHolder.bodyView;
        TextView titleView = viewHolder.titleView;
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(smallIcon);

        // In the expanded layout the sub-text, when allowed, goes into titleView and the body text
        // into bodyView. boundContent.text is read without a null check there, so it must be
        // non-null.
        if (isExpanded) {
            String subtitle = this.getContent().subText;

            if (!showSubText) {
                subtitle = null;
            }

            boolean subtitleEmpty = subtitle == null || subtitle.length() == 0;
            titleView.setVisibility(!subtitleEmpty ? View.VISIBLE : View.GONE);

            if (!subtitleEmpty) {
                titleView.setText(subtitle);
            }

            boolean bodyVisible = contentText.length() > 0;
            bodyView.setVisibility(bodyVisible ? View.VISIBLE : View.GONE);

            if (bodyVisible) {
                bodyView.setText(contentText);
            }
        } else {
            boolean textEmpty = contentText == null || contentText.length() == 0;
            titleView.setVisibility(!textEmpty ? View.VISIBLE : View.GONE);

            if (!textEmpty) {
                titleView.setText(contentText);
            }

            bodyView.setVisibility(View.GONE);
        }

        ImageView largeIconView = viewHolder.largeIconView;
        largeIconView.setVisibility(contentIconVisible ? View.VISIBLE : View.GONE);

        if (contentIconVisible) {
            largeIconView.setImageDrawable(contentIcon);
            largeIconView.setContentDescription(boundContent.contentDescription);
        }

        List senders = boundContent.senders;
        int senderCount = senders.size();
        ViewGroup conversationGroup = viewHolder.conversationGroup;

        // Matches the number of conversation rows to the number of senders. Example: with 2 rows
        // and 5 senders, 3 rows are inflated and tagged; with 5 rows and 2 senders, removeViews(2,
        // 3) drops the last three.
        if (isExpanded && senderCount != 0) {
            int deltaCount = senderCount - conversationGroup.getChildCount();

            if (deltaCount != 0) {
                if (deltaCount > 0) {
                    for (int i = 0; i < deltaCount; ++i) {
                        View child = ViewInflater.inflate(R.layout.popup_tile_notification_conversation_item, conversationGroup);
                        child.setTag(new ConversationTag(replyHost, child));
                        conversationGroup.addView(child);
                    }
                } else {
                    conversationGroup.removeViews(senderCount, -deltaCount);
                }
            }

            int index = 0;
            while (index < senderCount) {
                SenderEntry sender = (SenderEntry) senders.get(index);
                // Each row's ConversationTag, set when the row was inflated, gives direct access
                // to the avatar, name and text views.
                ConversationTag tag = (ConversationTag) ViewChildren.get(index, conversationGroup).getTag();
                tag.avatar.setImageDrawable(sender.avatar);
                TextView nameView = tag.nameView;
                CharSequence name = sender.name;
                boolean nameEmpty = name == null || name.length() == 0;
                nameView.setVisibility(nameEmpty ? View.GONE : View.VISIBLE);

                if (!nameEmpty) {
                    nameView.setText(name);
                }

                TextView textView = tag.textView;
                String label = sender.label;
                // sender.label is dereferenced without a null check, so labels must be non-null;
                // an empty label hides the text view.
                boolean labelEmpty = label.length() == 0;
                textView.setVisibility(!labelEmpty ? View.VISIBLE : View.GONE);

                if (!labelEmpty) {
                    textView.setText(label);
                }

                ++index;
            }
        } else if (conversationGroup.getChildCount() > 0) {
            conversationGroup.removeAllViews();
        }

        if (isExpanded && showActionGroup) {
            ReplyInfo replyInfo = boundContent.replyInfo;
            Context context = viewHolder.root.getContext();
            // with inline reply available, the first action is covered by the reply chips
            boolean skipFirst = replyInfo != null && replyVisible;
            ChipList allChips = ChipListFactory.create();
            ArrayList messages = boundContent.messages;
            int messageCount = messages.size();
            int index = 0;
            int position = 0;

            // Builds one MessageChip per message. The first one (index 0) is skipped when
            // skipFirst is true. The index check throws if the counter has overflowed past
            // Integer.MAX_VALUE.
            while (position < messageCount) {
                Object next = messages.get(position);
                position++;
                int following = index + 1;
                if (index < 0) {
                    ChipListFactory.throwIndexOverflow();
                    throw null;
                }

                MessageEntry msg = (MessageEntry) next;
                if (!skipFirst || index != 0) {
                    allChips.add(new MessageChip(msg));
                }
                index = following;
            }

            if (replyInfo != null) {
                for (CharSequence reply : replyInfo.replies) {
                    allChips.add(new ReplyChip(replyInfo, reply));
                }
            }

            // The built list is what gets bound. The loop below accepts SignalsAction, MessageChip
            // and ReplyChip items, and throws on anything else.
            ChipList chips = ChipListFactory.build(allChips);
            int chipCount = chips.size();
            int chipCountDelta = chipCount - actionGroup.getChildCount();

            // Matches the number of Chip children to the number of chip items, the same way as the
            // conversation rows. New chips take their typeface from fontHost, which must be a
            // TypefaceManager or the cast fails.
            if (chipCountDelta != 0) {
                if (chipCountDelta > 0) {
                    for (int i = 0; i < chipCountDelta; ++i) {
                        TextView chipView = new Chip(context);
                        FontStyle fontStyle = ((TypefaceManager) fontHost).fontStyle;
                        chipView.setTypeface(fontStyle.fontHolder.typeface);
                        actionGroup.addView(chipView);
                    }
                } else {
                    actionGroup.removeViews(chipCount, -chipCountDelta);
                }
            }

            int boundCount = chips.size();
            for (int chipIndex = 0; chipIndex < boundCount; chipIndex++) {
                Chip chip = (Chip) ViewChildren.get(chipIndex, actionGroup);
                Object chipData = chips.get(chipIndex);
                // The SignalsAction chip gets a fixed label, a tinted star icon and a stroke in
                // the theme's primary color.
                if (Intrinsics.areEqual(chipData, SignalsAction.INSTANCE)) {
                    chip.setText(context.getString(R.string.notification_action_add_to_signals));
                    TintedDrawable starDrawable = new TintedDrawable(context, R.drawable.ic_ip_act_star);
                    starDrawable.setTint(ThemeColors.resolveAttr(context, R.attr.primaryColorThin, null, 6));
                    chip.setChipIcon(starDrawable);
                    chip.setChipStrokeWidth(ResourceFormatter.getDimension(context, R.dimen.notification_add_to_signals_chip_stroke_width));
                    chip.setChipStrokeColor(ColorStateList.valueOf(ThemeColors.resolveAttr(context,
                            R.attr.primaryColorThin, null, 6)));
                    chip.setOnClickListener(new ChipClick(6, this));
                } else if (chipData instanceof MessageChip) {
                    MessageEntry msg = ((MessageChip) chipData).message;
                    chip.setText(msg.text);
                    chip.setTag(msg);
                    chip.setChipIcon(msg.icon);
                    // Message chips have no stroke, which sets them apart from reply and signals
                    // chips, both of which set a stroke width.
                    chip.setChipStrokeWidth(0.0F);
                    chip.setOnClickListener(new ReplyChipClick(this, actionHost, boundContent, msg, 0));
                } else {
                    if (!(chipData instanceof ReplyChip)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    ReplyChip replyChip = (ReplyChip) chipData;
                    CharSequence text = replyChip.text;
                    chip.setText(text);
                    chip.setTag(text);
                    chip.setChipIcon(null);
                    chip.setChipStrokeWidth(ResourceFormatter.getDimension(context, R.dimen.notification_reply_chip_stroke_width));
                    chip.setOnClickListener(new ReplyTextChipClick(actionHost, replyChip, chip, 1));
                }
            }
        } else if (actionGroup.getChildCount() > 0) {
            actionGroup.removeAllViews();
        }
    }

    @Override
    public final String getChannelGroupName() {
        // Returns an empty string instead of null when groupInfo has no channel group name.
        String groupName = this.groupInfo.channelGroupName;
        return groupName == null ? "" : groupName;
    }

    /**
     * Shows or hides both the container and the summary text together, so an empty summary hides
     * the whole block.
     */
    public final void bindSubtitle(SummaryViews summaryViews) {
        SummaryText summary = this.getContent().summary;
        CharSequence subtitle = summary != null ? summary.getText() : null;
        boolean summaryEmpty = subtitle == null || subtitle.length() == 0;

        summaryViews.container.setVisibility(!summaryEmpty ? View.VISIBLE : View.GONE);
        TextView summaryTitle = summaryViews.summaryView;
        summaryTitle.setVisibility(!summaryEmpty ? View.VISIBLE : View.GONE);

        if (!summaryEmpty) {
            summaryTitle.setText(subtitle);
        }
    }

    /**
     * An override group key, when present, takes precedence over the notification's own group.
     */
    public final String getEffectiveGroup() {
        String overrideGroup = this.statusBarNotification.getOverrideGroupKey();
        if (overrideGroup == null) {
            return this.notification.getGroup();
        }

        return overrideGroup;
    }

    /**
     * Ongoing entries are never dismissed here. Others go through cancelWithReason with a code
     * chosen by userDismiss.
     */
    public final boolean dismiss(ActionHost actionHost) {
        if (!this.dismissible) {
            return false;
        }
        return this.cancelWithReason(actionHost, this.userDismiss ? -2 : -5);
    }

    @Override
    public final boolean isDismissible() {
        return this.dismissible;
    }

    /**
     * Builds the content from the notification, its extras, template, groupInfo and siblings. A
     * cached value is returned straight away.
     */
    public final BoundContent getBoundContent() {
        AtomicReference cachedContent = this.cachedContent;
        BoundContent prev = (BoundContent) cachedContent.get();
        if (prev != null) {
            return prev;
        }
        BoundContent content = new ContentBinder().bind(this, this.notification, this.extras, this.template,
                this.context, this.groupInfo, this.siblings);
        // The loop ends once this thread's value is stored or another thread has stored one. The
        // freshly built content is returned in either case.
        while (!cachedContent.compareAndSet(null, content) && cachedContent.get() == null) {
        }
        return content;
    }

    /**
     * Fills a summary row. A non-empty suggestion, with its leading icon, replaces the content
     * text. Both title and text are hidden when showText is false.
     */
    public final void bindSummary(SummaryData summaryData, SummaryHolder summaryHolder, boolean showText) {
        EntryContent currentContent = this.getContent();
        CharSequence currentTitle = currentContent.title;
        TextView bodyView = summaryHolder.bodyView;
        Context context = bodyView.getContext();
        String suggestion = this.groupInfo.suggestion;
        CharSequence currentText = null;

        if (suggestion != null && suggestion.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpanHelper.appendDrawable(builder, context,
                    context.getDrawable(R.drawable.ic_unthemed_suggestion), null, false);
            builder.append(suggestion);
            currentText = builder;
        }

        if (currentText == null) {
            currentText = currentContent.text;
        }

        this.bindSubtitle(summaryHolder);
        summaryHolder.titleView.setText(summaryData.summaryText);
        boolean titleVisible = currentTitle != null && currentTitle.length() != 0 && showText;
        // currentText is dereferenced here, so without a suggestion the content text must be
        // non-null.
        boolean textVisible = currentText.length() > 0 && showText;
        TextView contentView = summaryHolder.contentView;
        contentView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);

        if (titleVisible) {
            contentView.setText(currentTitle);
        }

        bodyView.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        if (textVisible) {
            // Messaging entries get up to three body lines and others one. The limit is set only
            // when it differs from the current value.
            final int maxLines = messaging ? 3 : 1;
            if (bodyView.getMaxLines() != maxLines) {
                bodyView.setMaxLines(maxLines);
            }

            bodyView.setText(currentText);
        }
    }

    @Override
    public final int compareTo(Object o) {
        return this.compareOrder((NotificationEntry) o);
    }

    /**
     * Two entries are equal when their notification keys match. The cached hash rules out most
     * mismatches before the strings are compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationEntry)) {
            return false;
        } else {
            NotificationEntry entry = (NotificationEntry) other;
            String otherKey = entry.statusBarNotification.getKey();
            int otherHash = entry.keyHash;
            if (this.keyHash != otherHash) {
                return false;
            } else {
                return this.statusBarNotification.getKey().equals(otherKey);
            }
        }
    }

    @Override
    public final PackageKey getPackageKey(EntryHolder entryHolder) {
        return this.packageKey;
    }

    /**
     * Sorts group summaries first. Next come entries with a sort key, ordered by that key, ahead
     * of entries without one. compareOrder decides the rest. Example: a summary against a child
     * gives Boolean.compare(true, false) = 1, negated to -1.
     */
    public final int compareForSort(NotificationEntry other) {
        int groupedCmp = Boolean.compare(this.grouped, other.grouped);
        if (groupedCmp != 0) {
            return -groupedCmp;
        } else {
            String thisSortKey = this.notification.getSortKey();
            String otherSortKey = other.notification.getSortKey();
            if (thisSortKey != null) {
                if (otherSortKey == null) {
                    return -1;
                } else {
                    int cmp = thisSortKey.compareTo(otherSortKey);
                    if (cmp != 0) {
                        return cmp;
                    }
                }
            } else if (otherSortKey != null) {
                return 1;
            }

            return this.compareOrder(other);
        }
    }

    @Override
    public final boolean isMessagingStyle() {
        return this.messaging;
    }

    /**
     * Matches equals, since both rely on the notification key.
     */
    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    @Override
    public final boolean hasGroup() {
        return this.grouped;
    }

    @Override
    public final boolean hasLargeIcon() {
        return this.groupInfo.largeIcon != null;
    }

    @Override
    public final CharSequence getChannelName() {
        return this.groupInfo.channelName;
    }

    @Override
    public final int getRank() {
        return this.groupInfo.rank;
    }

    public final EntryContent getContent() {
        return (EntryContent) this.lazyContent.getValue();
    }

    @Override
    public final int getImportance() {
        return this.groupInfo.importance;
    }

    /**
     * Two entries have the same shape when groupInfo holds the same number of actions and the same
     * number of messages; the contents are not compared.
     */
    public final boolean hasSameShape(NotificationEntry other) {
        return this.groupInfo.actions.size() == other.groupInfo.actions.size()
                && this.groupInfo.messages.size() == other.groupInfo.messages.size();
    }

    /**
     * Writes the package name, the lazily computed content and descriptions of both pending
     * intents. Each missing intent appears as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ln(pn=").append(this.packageKey.packageName)
                .append(", cc=").append(this.getContent()).append(", ci=");
        Notification notification = this.notification;
        PendingIntent contentIntent = notification.contentIntent;
        builder.append(contentIntent != null
                ? PendingIntents.describe(contentIntent) : null).append(", fci=");
        PendingIntent fullScreenIntent = notification.fullScreenIntent;
        return builder.append(
                fullScreenIntent != null ? PendingIntents.describe(fullScreenIntent) : null).append(
                ")").toString();
    }

    /**
     * Stricter than equals: besides the key, the post time and groupInfo must also match, so a
     * reposted notification with the same key counts as different.
     */
    public final boolean isSameAs(NotificationEntry other) {
        StatusBarNotification otherNotification = other.statusBarNotification;
        if (this != other) {
            String otherKey = otherNotification.getKey();
            int otherHash = other.keyHash;
            StatusBarNotification thisNotification = this.statusBarNotification;
            if ((this.keyHash != otherHash || !thisNotification.getKey().equals(otherKey))
                    || thisNotification.getPostTime() != otherNotification.getPostTime()
                    || !Intrinsics.areEqual(this.groupInfo, other.groupInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only MessagingStyle entries are examined. The message extras are parsed and the last message
     * of the first parsed result is returned, or null when any step yields nothing.
     */
    public final LastMessage getLastMessage() {
        if (Intrinsics.areEqual(template, "android.app.Notification$MessagingStyle")) {
            Parcelable[] parcelableArray = this.extras.getParcelableArray("android.messages");
            if (parcelableArray != null) {
                MessageParser messages = (MessageParser) ListUtils.firstOrNull(ParcelableMessages.parse(parcelableArray));
                if (messages != null) {
                    return messages.lastMessage;
                }
            }
        }
        return null;
    }
}
