package app.ui;

import java.util.HashMap;
import java.util.Map;

/** Flags set remotely, and the pro-status source. A flag nobody has set reads as null. */
public final class RemoteConfigStore {
    public final ProStatusController proStatusSource;
    private final Map<String, Boolean> values = new HashMap<>();

    public RemoteConfigStore(ProStatusController proStatusSource) {
        this.proStatusSource = proStatusSource;
    }

    public Boolean get(String key) {
        return values.get(key);
    }

    public Boolean getBoolean(String key) {
        return get(key);
    }

    /** Stores a fetched flag and has the attached refresher dispatch its prompts again. */
    public void put(String key, Boolean value) {
        values.put(key, value);
        if (proStatusSource.refresher != null) {
            proStatusSource.refresher.refreshPrompts();
        }
    }
}
