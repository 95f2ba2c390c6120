package app.ui;

import android.app.Notification;

import java.util.List;

/** A reply action that takes free text, with the replies to offer as chips. */
public final class ReplyInfo {
    public final Notification.Action action;
    public final List<CharSequence> replies;

    public ReplyInfo(Notification.Action action, List<CharSequence> replies) {
        this.action = action;
        this.replies = replies;
    }
}
