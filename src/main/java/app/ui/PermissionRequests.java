package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The requesters of permissions, by key. */
public final class PermissionRequests {
    public final Map<String, PermissionRequester> requesters = new HashMap<>();

    public PermissionRequester findByKey(String key) {
        return requesters.get(key);
    }
}
