/*
 * Defers reading a notification entry until invoke is called. Kind 0 builds EntryContent from the
 * standard notification keys in the extras bundle. Any other kind returns the entry's actions as a
 * list.
 */
package app.ui;

import android.app.Notification;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/** Kind 0 makes an entry's collapsed content; kind 1 lists its actions. */
public final class LazyContentSupplier implements Function0<Object> {
    public final NotificationEntry entry;
    public final int kind;

    public LazyContentSupplier(NotificationEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 0 is tested, so every kind other than 0 gets the action list.
        if (kind == 0) {
            Bundle extras = entry.extras;
            // Sub text becomes a String, while title and text stay CharSequence. A missing sub
            // text stays null.
            CharSequence subText = extras.getCharSequence("android.subText");
            return new EntryContent(extras.getCharSequence("android.title"), extras.getCharSequence("android.text"),
                    subText == null ? null : subText.toString(), new SummaryText(extras.getCharSequence("android.summaryText")));
        }
        Notification.Action[] actions = entry.notification.actions;
        // A notification without actions gives an empty list, never null.
        return actions == null ? Collections.emptyList() : Arrays.asList(actions);
    }
}
