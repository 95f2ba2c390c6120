package app.ui;

import java.util.ArrayList;

/** Entries that the app keeps itself, apart from the system's notifications. */
public final class EntryStore {
    public final ArrayList entries = new ArrayList<>();

    /** notify: whether to tell observers (none are registered here). */
    public void remove(NotificationEntry entry, boolean notify) {
        entries.remove(entry);
    }
}
