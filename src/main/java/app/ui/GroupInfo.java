package app.ui;

import android.app.NotificationChannel;
import android.graphics.drawable.Icon;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/** What the system's ranking says of a notification: rank, importance, channel, smart actions and replies. */
public final class GroupInfo {
    public final int rank;
    public final int importance;
    public final boolean silent;
    public final boolean alertable;
    public final boolean ongoing;
    public final CharSequence channelName;
    public final String channelGroupName;
    public final Icon largeIcon;
    /** The smart actions (Notification.Action) and smart replies (CharSequence) the system offers. */
    public final List actions;
    public final List messages;
    /** A suggestion shown in place of the text of a summary row; null for none. */
    public final String suggestion;

    public GroupInfo(int rank, int importance, boolean silent, boolean alertable, boolean ongoing,
                     CharSequence channelName, String channelGroupName, Icon largeIcon, List actions,
                     List messages, String suggestion) {
        this.rank = rank;
        this.importance = importance;
        this.silent = silent;
        this.alertable = alertable;
        this.ongoing = ongoing;
        this.channelName = channelName;
        this.channelGroupName = channelGroupName;
        this.largeIcon = largeIcon;
        this.actions = actions;
        this.messages = messages;
        this.suggestion = suggestion;
    }

    /** Ambient rankings are silent; those that pass the interruption filter may alert. */
    public static GroupInfo of(NotificationListenerService.Ranking ranking, StatusBarNotification sbn) {
        NotificationChannel channel = ranking.getChannel();
        return new GroupInfo(ranking.getRank(), ranking.getImportance(), ranking.isAmbient(),
                ranking.matchesInterruptionFilter(), sbn.isOngoing(), channel == null ? null : channel.getName(),
                channel == null ? null : channel.getGroup(), sbn.getNotification().getLargeIcon(),
                ranking.getSmartActions(), ranking.getSmartReplies(), null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupInfo && Arrays.equals(values(), ((GroupInfo) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    private Object[] values() {
        return new Object[]{rank, importance, silent, alertable, ongoing, channelName, channelGroupName, largeIcon,
                actions, messages, suggestion};
    }
}
