/*
 * Holds the label, icon and platform action of one notification action as fixed fields; a
 * MessageChip wraps one of these.
 */
package app.ui;

import android.app.Notification;
import android.graphics.drawable.Drawable;

/** A notification action as a chip shows it. */
public final class MessageEntry {
    public final CharSequence text;
    public final Drawable icon;
    public final Notification.Action action;

    public MessageEntry(CharSequence text, Drawable icon, Notification.Action action) {
        this.text = text;
        this.icon = icon;
        this.action = action;
    }
}
