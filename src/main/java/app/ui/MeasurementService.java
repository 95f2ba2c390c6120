package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the remote measurement (analytics) service, which cannot be had here: it keeps in
 * memory what it is sent and answers reads from that.
 */
public class MeasurementService {
    /** User property values by name. */
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    /** When each user property was set, by name. */
    public final Map<String, Long> propertyTimes = new LinkedHashMap<>();
    /** Logged events, each with its origin, name, params, timestamp and elapsed time. */
    public final List<Bundle> events = new ArrayList<>();

    public void setUserProperty(String origin, String name, ValueWrapper value, boolean fromApp, long timestamp) {
        userProperties.put(name, value.value);
        propertyTimes.put(name, timestamp);
    }

    /** Delivers a map of the user properties whose names start with the prefix (all for null). */
    public void getUserProperties(String origin, String prefix, boolean includeInternal, ResultCallback callback) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : userProperties.entrySet()) {
            if (prefix == null || e.getKey().startsWith(prefix)) {
                found.put(e.getKey(), e.getValue());
            }
        }
        callback.deliverResult(found);
    }

    public void logEventWithElapsedTime(String origin, String name, Bundle params, boolean fromApp,
            boolean immediate, long timestamp, long elapsedRealtime) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestamp);
        event.putLong("elapsed", elapsedRealtime);
        events.add(event);
    }
}
