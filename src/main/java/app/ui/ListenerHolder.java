package app.ui;

import java.util.ArrayList;
import java.util.List;

import bitpit.launcher.notification.NotificationListener;

import kotlin.jvm.functions.Function1;

/**
 * Holds listeners, each a function of the event; and, statically, the notification listener while
 * the system has it connected.
 */
public class ListenerHolder {
    public static volatile NotificationListener instance;
    public final List<Function1> listeners = new ArrayList<>();

    /** The connected listener, or null without notification access. */
    public static NotificationListener getInstance() {
        return instance;
    }
}
