/*
 * Converts MessagingStyle message bundles into MessageParsers, newest first, and drops entries
 * without text.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableMessages {
    private ParcelableMessages() {
    }

    /** MessagingStyle's message bundles (oldest first, as posted) as MessageParsers, newest first. */
    public static List parse(Parcelable[] bundles) {
        ArrayList<MessageParser> messages = new ArrayList<>();
        // Walking backwards reverses the order; for example, bundles [a, b, c] give parsers [c, b,
        // a].
        for (int i = bundles.length - 1; i >= 0; i--) {
            // Non-Bundle entries and bundles without a text key are skipped; an empty array gives
            // an empty list.
            if (bundles[i] instanceof Bundle && ((Bundle) bundles[i]).containsKey("text")) {
                messages.add(new MessageParser((Bundle) bundles[i]));
            }
        }
        return messages;
    }
}
