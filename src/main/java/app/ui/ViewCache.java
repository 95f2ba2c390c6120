package app.ui;

import java.util.WeakHashMap;

/** Per-view state kept while views live. */
public class ViewCache {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
}
