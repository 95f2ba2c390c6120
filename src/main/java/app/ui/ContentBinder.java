/*
 * Turns one notification into a BoundContent for its expanded view. bind prefers the big-style
 * title and text extras and falls back to the plain ones. It then loads the group's large icon and
 * builds sender rows from MessagingStyle messages. Finally it walks the actions, adding one entry
 * for each and choosing at most one reply.
 */
package app.ui;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Makes the expanded content of a notification: big title and text, large icon, conversation rows and actions. */
public final class ContentBinder {
    public BoundContent bind(NotificationEntry entry, Notification notification, Bundle extras, String template,
                             Context context, GroupInfo groupInfo, Collection siblings) {
        BoundContent content = new BoundContent();
        CharSequence title = extras.getCharSequence("android.title.big");
        content.title = title != null ? title : extras.getCharSequence("android.title");
        CharSequence text = extras.getCharSequence("android.bigText");
        text = text != null ? text : extras.getCharSequence("android.text");
        // When neither text extra exists, the text stays at BoundContent's own default rather than
        // being set to null.
        if (text != null) {
            content.text = text;
        }
        if (groupInfo.largeIcon != null) {
            content.icon = groupInfo.largeIcon.loadDrawable(context);
            // The content description reuses the title, so the icon is described by the same text
            // the title shows.
            content.contentDescription = content.title;
        }
        Parcelable[] messages = extras.getParcelableArray("android.messages");
        if ("android.app.Notification$MessagingStyle".equals(template) && messages != null) {
            List parsed = ParcelableMessages.parse(messages);
            // Walks the parsed messages from last to first, so the newest sender row comes first;
            // with three messages, indexes 2, 1, 0 are added in that order.
            for (int i = parsed.size() - 1; i >= 0; i--) {
                LastMessage message = ((MessageParser) parsed.get(i)).lastMessage;
                content.senders.add(new SenderEntry(message.senderIcon == null ? null : message.senderIcon.loadDrawable(context),
                        message.sender, String.valueOf(message.text)));
            }
        }
        // With no actions there are no action entries and no reply; the content returns with only
        // title, text, icon and senders filled.
        if (notification.actions == null) {
            return content;
        }
        for (Notification.Action action : notification.actions) {
            Icon icon = action.getIcon();
            content.messages.add(new MessageEntry(action.title, icon == null ? null : icon.loadDrawable(context), action));
            RemoteInput[] inputs = action.getRemoteInputs();
            // The first action that takes free text is the inline reply; its choices follow the
            // system's smart replies.
            if (content.replyInfo == null && inputs != null && inputs.length > 0 && inputs[0].getAllowFreeFormInput()) {
                // The reply choices begin with the group's messages, and the remote input's own
                // choices are appended after them.
                List<CharSequence> replies = new ArrayList<>(groupInfo.messages);
                if (inputs[0].getChoices() != null) {
                    replies.addAll(Arrays.asList(inputs[0].getChoices()));
                }
                content.replyInfo = new ReplyInfo(action, replies);
            }
        }
        return content;
    }
}
