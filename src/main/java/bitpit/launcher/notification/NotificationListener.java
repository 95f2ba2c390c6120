package bitpit.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ui.EntryStore;
import app.ui.GroupBucket;
import app.ui.GroupBuckets;
import app.ui.GroupInfo;
import app.ui.ListenerHolder;
import app.ui.NotificationEntry;
import app.ui.NotificationHost;
import app.ui.NotificationKey;
import app.ui.PackageKey;
import app.ui.RemovalListeners;

/**
 * The app's notification listener. While connected it is the one ListenerHolder hands out, and it
 * keeps every posted notification as a NotificationEntry in its package's bucket, and tells its removal listeners
 * of each notification removed.
 */
public class NotificationListener extends NotificationListenerService implements NotificationHost {
    private final RemovalListeners removalListeners = new RemovalListeners();
    /** Entries that the app keeps itself; a user-dismissed entry is removed from here only. */
    public EntryStore entryStore = new EntryStore();
    public final GroupBuckets groups = new GroupBuckets();

    @Override
    public void onListenerConnected() {
        ListenerHolder.instance = this;
        RankingMap rankingMap = getCurrentRanking();
        for (StatusBarNotification sbn : getActiveNotifications()) {
            onNotificationPosted(sbn, rankingMap);
        }
    }

    @Override
    public void onListenerDisconnected() {
        if (ListenerHolder.instance == this) {
            ListenerHolder.instance = null;
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        rankingMap.getRanking(sbn.getKey(), ranking);
        // Bit 0x10: an entry of the system's, cancelled through this listener.
        NotificationEntry entry = new NotificationEntry(this, sbn, GroupInfo.of(ranking, sbn), 0x10);
        GroupBucket bucket = groups.computeIfAbsent(entry.packageKey, key -> new GroupBucket());
        bucket.entries.remove(entry);
        bucket.entries.add(entry);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        GroupBucket bucket = groups.lookup(new PackageKey(sbn.getPackageName(), sbn.getUser()));
        if (bucket != null) {
            bucket.entries.removeIf(entry -> ((NotificationEntry) entry).statusBarNotification.getKey().equals(sbn.getKey()));
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        onNotificationRemoved(sbn, rankingMap);
        removalListeners.dispatch(new NotificationKey(sbn.getKey()), null, reason == REASON_CANCEL || reason == REASON_CANCEL_ALL);
    }

    @Override
    public RemovalListeners getRemovalListeners() {
        return removalListeners;
    }

    /** Drops the entry from its bucket, as when the system has removed it; rankingMap may be null. */
    public void removeEntry(NotificationEntry entry, RankingMap rankingMap) {
        GroupBucket bucket = groups.lookup(entry.packageKey);
        if (bucket != null) {
            bucket.entries.remove(entry);
        }
    }
}
