package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** A map from each key to a group of values, keeping the total count of values. */
public final class GroupedMap implements Serializable {
    private final HashMap<Object, Collection> groups = new HashMap<>();
    public int totalSize;

    public void put(Object key, Object value) {
        groups.computeIfAbsent(key, k -> new ArrayList()).add(value);
        totalSize++;
    }

    public Map<Object, Collection> asMap() {
        return groups;
    }

    public void clearAll() {
        for (Collection group : groups.values()) {
            group.clear();
        }
        groups.clear();
        totalSize = 0;
    }
}
