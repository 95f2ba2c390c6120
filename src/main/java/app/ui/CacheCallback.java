package app.ui;

import java.util.Map;

/** Writes a session's crash metadata once it has changed. */
public interface CacheCallback {
    /** A changed single value, such as the user id; value may be null. */
    void onResult(String sessionId, String value);

    /** A changed key-value map; name tells which map it is. */
    void onLoaded(String sessionId, Map values, String name);
}
