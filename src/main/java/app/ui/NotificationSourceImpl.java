/*
 * Wraps a list of entries and reports whether it holds any.
 */
package app.ui;

import java.util.List;

public final class NotificationSourceImpl implements NotificationSource {
    /**
     * The list is kept as given, not copied.
     */
    public final List entries;

    public NotificationSourceImpl(List entries) {
        this.entries = entries;
    }

    public boolean hasNotifications() {
        return !entries.isEmpty();
    }
}
