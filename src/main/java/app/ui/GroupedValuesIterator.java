/*
 * Flattens a GroupedMap's groups into one walk over their values, taking the groups in the map's
 * order. Removal goes through the current group's iterator, lowers the map's totalSize and drops a
 * group that is left empty, so the map and its count stay in step.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks every value of every group of a GroupedMap; remove writes through to the map. */
public final class GroupedValuesIterator implements Iterator {
    private final GroupedMap map;
    private final Iterator<Collection> groups;
    private Collection group;
    private Iterator values;

    public GroupedValuesIterator(GroupedMap map) {
        this.map = map;
        this.groups = map.asMap().values().iterator();
    }

    @Override
    public boolean hasNext() {
        // Empty groups are skipped: the loop moves on until a group still has a value or no groups
        // remain.
        while (values == null || !values.hasNext()) {
            if (!groups.hasNext()) {
                return false;
            }
            group = groups.next();
            values = group.iterator();
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return values.next();
    }

    @Override
    public void remove() {
        // A remove that does not follow a next fails here, before totalSize changes.
        values.remove();
        map.totalSize--;
        if (group.isEmpty()) {
            // Removing through the values view also removes the key: a group [a] whose only value
            // is removed disappears together with its key.
            groups.remove();
        }
    }
}
