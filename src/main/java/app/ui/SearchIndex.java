package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The searchable entries, each under its own key; an item may have several entries. */
public abstract class SearchIndex {
    public final Map<Object, SearchEntry> map = new LinkedHashMap<>();
    public final Set<Map.Entry<Object, SearchEntry>> entries = map.entrySet();
}
