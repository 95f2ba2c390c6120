package app.ui;

import bitpit.launcher.notification.NotificationListener;

/** Holds the notification listener while the system has it connected. */
public final class ListenerHolder {
    public static volatile NotificationListener instance;

    private ListenerHolder() {
    }

    /** The connected listener, or null without notification access. */
    public static NotificationListener getInstance() {
        return instance;
    }
}
