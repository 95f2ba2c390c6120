/*
 * Turns one message bundle into a LastMessage when constructed; ParcelableMessages builds one of
 * these per bundle.
 */
package app.ui;

import android.app.Person;
import android.os.Bundle;

/** Reads one MessagingStyle message bundle. */
public final class MessageParser {
    public final LastMessage lastMessage;

    public MessageParser(Bundle bundle) {
        // The icon stays null unless sender_person holds a Person.
        Object person = bundle.getParcelable("sender_person");
        lastMessage = new LastMessage(bundle.getCharSequence("text"), bundle.getCharSequence("sender"),
                bundle.getLong("time"), person instanceof Person ? ((Person) person).getIcon() : null);
    }
}
