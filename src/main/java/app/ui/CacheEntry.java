package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The values of a metadata map; writers lock the entry. */
public final class CacheEntry {
    public final Map values = new HashMap<>();
}
