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

    /** The flag as text, null when unset. */
    public String getString(String key) {
        Boolean value = values.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * Fetches the flags again. They reach this store through put (no config server here), so a refresh
     * has the attached refresher dispatch the prompts that read them.
     */
    public void refresh(boolean force) {
        if (proStatusSource.refresher != null) {
            proStatusSource.refresher.refreshPrompts();
        }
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
