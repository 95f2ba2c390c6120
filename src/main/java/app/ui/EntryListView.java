/*
 * Presents an EntrySource's flat key/value array as a read-only list of immutable map entries, one
 * per pair, with the size taken from the source's size field.
 */
package app.ui;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends AbstractIndexedList {
    public final EntrySource source;

    public EntryListView(EntrySource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final int size() {
        return source.size;
    }

    @Override
    public final Object get(int index) {
        EntrySource entrySource = this.source;
        Objects.checkIndex(index, entrySource.size);
        // Keys and values are stored alternately in one array.
        Object[] entries = entrySource.elements;
        // For example, entry 2 reads its key at slot 4 and its value at slot 5.
        int i = index + index;
        Object key = entries[i];
        // A null key or value throws NullPointerException rather than producing an entry.
        Objects.requireNonNull(key);
        Object value = entries[i + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
