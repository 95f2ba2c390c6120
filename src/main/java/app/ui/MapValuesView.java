/*
 * Values view over one of three map kinds, picked by kind, with each method casting backing to
 * match. Kind 0 flattens a GroupedMap whose values are collections. Kind 1 reads a LookupMap, and
 * kind 2 an AbstractMap. Reads and removals act on the backing map. Where a kind falls to default,
 * AbstractCollection builds the result from iterator() and size().
 */
package app.ui;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MapValuesView extends AbstractCollection {
    /**
     * 0 selects GroupedMap, 1 LookupMap, 2 AbstractMap; a mismatched backing fails with
     * ClassCastException on first use.
     */
    public final int kind;
    public final Object backing;

    public MapValuesView(final int kind, final Serializable instance) {
        this.kind = kind;
        this.backing = instance;
    }

    public MapValuesView(final AbstractMap abstractMap) {
        this.kind = 2;
        this.backing = abstractMap;
    }

    @Override
    public final void clear() {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 0:
                ((GroupedMap) backing).clearAll();
                break;
            case 1:
                ((LookupMap) backing).clear();
                break;
            default:
                ((AbstractMap) backing).clear();
                break;
        }
    }

    @Override
    public final boolean contains(final Object value) {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 0:
                // A value matches if any group holds it; e.g. groups a=[1,2], b=[3]: contains(3)
                // checks [1,2], then [3], and returns true.
                Iterator iterator = ((GroupedMap) backing).asMap().values().iterator();
                while (iterator.hasNext()) {
                    if (((Collection) iterator.next()).contains(value)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((AbstractMap) backing).containsValue(value);
            default:
                // Kind 1 takes a linear scan through iterator().
                return super.contains(value);
        }
    }

    @Override
    public final boolean isEmpty() {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 2:
                return ((AbstractMap) backing).isEmpty();
            default:
                // AbstractCollection.isEmpty tests size() == 0, so kind 0 uses totalSize and kind
                // 1 the LookupMap size.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 0:
                return new GroupedValuesIterator((GroupedMap) backing);
            case 1:
                final LookupMap lookupMap = (LookupMap) backing;
                // A delegate map, when present, is iterated directly; otherwise FallbackIterator
                // walks the LookupMap itself.
                Object delegate = lookupMap.delegateOrNull();
                if (delegate != null) {
                    return ((Map) delegate).values().iterator();
                } else {
                    return new FallbackIterator(lookupMap, 2);
                }
            default:
                return new EntryValueIterator(((AbstractMap) backing).entrySet().iterator());
        }
    }

    @Override
    public final boolean remove(final Object value) {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 2:
                try {
                    // AbstractCollection.remove removes through the iterator; if that iterator
                    // rejects removal, the catch removes by key instead.
                    return super.remove(value);
                } catch (final UnsupportedOperationException e) {
                    for (final Map.Entry entry : (Set<Map.Entry>) ((AbstractMap) backing).entrySet()) {
                        // Null-safe equality; only the first matching entry goes, so {a=1, b=1}
                        // minus 1 leaves one entry.
                        if (Intrinsics.areEqual(value, entry.getValue())) {
                            ((AbstractMap) backing).remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(value);
        }
    }

    @Override
    public final boolean removeAll(final Collection c) {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 2:
                try {
                    // Throws NullPointerException for a null collection before any work starts.
                    c.getClass();
                    return super.removeAll(c);
                } catch (final UnsupportedOperationException e) {
                    // Keys are gathered first and removed through keySet afterwards, so the entry
                    // set is not changed while it is being iterated.
                    final HashSet hashSet = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) ((AbstractMap) backing).entrySet()) {
                        if (c.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return ((AbstractMap) backing).keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(c);
        }
    }

    @Override
    public final boolean retainAll(final Collection c) {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 2:
                try {
                    c.getClass();
                    return super.retainAll(c);
                } catch (final UnsupportedOperationException e) {
                    // Keys whose values appear in c are kept; e.g. {a=1, b=2} retaining [2] leaves
                    // only b.
                    final HashSet hashSet = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) ((AbstractMap) backing).entrySet()) {
                        if (c.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return ((AbstractMap) backing).keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(c);
        }
    }

    @Override
    public final int size() {
        final int kind = this.kind;
        final Object backing = this.backing;
        switch (kind) {
            case 0:
                // totalSize counts individual values across all groups, not the number of groups.
                return ((GroupedMap) backing).totalSize;
            case 1:
                return ((LookupMap) backing).size();
            default:
                return ((AbstractMap) backing).size();
        }
    }
}
