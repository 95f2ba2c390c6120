package app.ui;

import android.graphics.drawable.Icon;

/** A message of a conversation: its text, sender (null for the user) and time. */
public final class LastMessage {
    public final CharSequence text;
    public final CharSequence sender;
    public final long time;
    public final Icon senderIcon;

    public LastMessage(CharSequence text, CharSequence sender, long time, Icon senderIcon) {
        this.text = text;
        this.sender = sender;
        this.time = time;
        this.senderIcon = senderIcon;
    }
}
