package app.ui;

import java.util.WeakHashMap;

/** Per-view cached state, weakly keyed by view. */
public class ViewCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
