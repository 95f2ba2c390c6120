package app.ui;

import java.util.Comparator;

/**
 * A sorted list's callback: compares items (compare, min gives the change payload, isEqual and
 * isOrdered the content and identity checks) and hears of each change to the list.
 */
public abstract class Ordering implements Comparator {
    /** The kind of callback its subclass makes. */
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract int compare(Object o1, Object o2);

    public abstract Object min(Object o1, Object o2);

    public abstract boolean isEqual(Object o1, Object o2);

    public abstract boolean isOrdered(Object o1, Object o2);

    public abstract void setNull(int position, int count);

    public abstract void reverse(int position, int count);

    public abstract void shift(int position, int count);

    public abstract void set(int position, Object payload, int count);

    public abstract void swap(int fromPosition, int toPosition);
}
