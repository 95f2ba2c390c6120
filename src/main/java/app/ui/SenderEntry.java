package app.ui;

import android.graphics.drawable.Drawable;

/** One conversation row: the sender's picture and name, and the message text. */
public final class SenderEntry {
    public final Drawable avatar;
    public final CharSequence name;
    public final String label;

    public SenderEntry(Drawable avatar, CharSequence name, String label) {
        this.avatar = avatar;
        this.name = name;
        this.label = label;
    }
}
