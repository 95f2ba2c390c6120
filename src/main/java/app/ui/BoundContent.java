package app.ui;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A notification's expanded content, as ContentBinder makes it for a tile. */
public final class BoundContent {
    public CharSequence title;
    public CharSequence text = "";
    public Drawable icon;
    public CharSequence contentDescription;
    /** One conversation row (SenderEntry) a message, oldest first. */
    public final List senders = new ArrayList<>();
    /** The inline reply with its suggested replies; null when no action takes free text. */
    public ReplyInfo replyInfo;
    /** One MessageEntry a notification action. */
    public final ArrayList messages = new ArrayList<>();
}
