/*
 * Key-value entry ordered by its comparable key, whose value changes only after the owner's
 * checkMutable call returns.
 */
package app.ui;

import java.util.Map;

/**
 * Entry of a sorted map.
 */
public final class SortedEntry implements Map.Entry, Comparable
{
    public final EntryOwner owner;
    public final Comparable key;
    public Object value;

    public SortedEntry(EntryOwner owner, Comparable key, Object value)
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o)
    {
        // Ordering uses the key alone, so two entries with equal keys but different values compare
        // as 0; the cast throws unless o is a SortedEntry.
        return key.compareTo(((SortedEntry) o).key);
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Equality accepts any Map.Entry with an equal key and value, which matches the hashCode
        // below; that hashCode follows the Map.Entry formula.
        if (obj != this)
        {
            if (!(obj instanceof Map.Entry))
            {
                return false;
            }
            Map.Entry e = (Map.Entry) obj;
            if (key == null ? e.getKey() != null : !key.equals(e.getKey()))
            {
                return false;
            }
            if (value == null ? e.getValue() != null : !value.equals(e.getValue()))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object getKey()
    {
        return key;
    }

    @Override
    public final Object getValue()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object value)
    {
        // The check runs before the write, so if it throws, the old value stays in place.
        owner.checkMutable();
        Object ret = this.value;
        this.value = value;
        return ret;
    }

    @Override
    public final String toString()
    {
        return key + "=" + value;
    }
}
