package app.ui;

import java.util.ArrayList;
import java.util.List;

/** The app's analytics events, kept in order as "name=value". */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public final List<String> events = new ArrayList<>();

    private Analytics() {
    }

    /** Logs an event in the default category; the int arguments are not used. */
    public static void logDefault(Analytics analytics, int a, String name, int b, String value, int mask) {
        synchronized (analytics.events) {
            analytics.events.add(name + "=" + value);
        }
        Logger.log("analytics: " + name + "=" + value);
    }
}
