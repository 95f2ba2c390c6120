package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A small map kept in two parallel lists and looked up by scanning; past LINEAR_LIMIT entries it
 * moves them into a hash map delegate.
 */
public final class LookupMap implements Serializable {
    static final int LINEAR_LIMIT = 8;
    final ArrayList keys = new ArrayList();
    final ArrayList values = new ArrayList();
    private Map delegate;

    /** The hash map that holds the entries once there are many, else null. */
    public Map delegateOrNull() {
        return delegate;
    }

    public void put(Object key, Object value) {
        if (delegate != null) {
            delegate.put(key, value);
            return;
        }
        for (int i = 0; i < keys.size(); i++) {
            if (Intrinsics.areEqual(keys.get(i), key)) {
                values.set(i, value);
                return;
            }
        }
        keys.add(key);
        values.add(value);
        if (keys.size() > LINEAR_LIMIT) {
            delegate = new LinkedHashMap();
            for (int i = 0; i < keys.size(); i++) {
                delegate.put(keys.get(i), values.get(i));
            }
            keys.clear();
            values.clear();
        }
    }

    public int size() {
        return delegate != null ? delegate.size() : keys.size();
    }

    public void clear() {
        delegate = null;
        keys.clear();
        values.clear();
    }
}
