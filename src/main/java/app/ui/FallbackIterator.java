/*
 * Iterates a LookupMap's parallel keys and values lists by a shared index, and removes an entry
 * from both lists at once.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a LookupMap's own lists: kind 2 gives the values, any other kind the keys. */
public final class FallbackIterator implements Iterator {
    private final LookupMap map;
    private final int kind;
    private int next;
    private int last = -1;

    public FallbackIterator(LookupMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // The bound comes from keys alone, so values must be at least as long as keys.
        return next < map.keys.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // last keeps the returned index for remove, and next moves one past it.
        last = next++;
        return (kind == 2 ? map.values : map.keys).get(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.keys.remove(last);
        map.values.remove(last);
        // Later entries shift down by one, so the same index is read again: removing at 2 of 5
        // puts the old index 3 at 2.
        next = last;
        // Cleared so that a second remove without next throws.
        last = -1;
    }
}
