/*
 * Finds the avatar, name and text views once, in the constructor, and keeps them with the row's
 * ReplyHost, so code holding the tag can reach them without searching the row again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitpit.launcher.R;

/** The views of one conversation row, kept as the row's tag. */
public final class ConversationTag {
    public final ReplyHost replyHost;
    public final ImageView avatar;
    public final TextView nameView;
    public final TextView textView;

    public ConversationTag(ReplyHost replyHost, View row) {
        this.replyHost = replyHost;
        avatar = row.findViewById(R.id.conversation_avatar);
        nameView = row.findViewById(R.id.conversation_name);
        textView = row.findViewById(R.id.conversation_text);
    }
}
