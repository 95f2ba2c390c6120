/*
 * An immutable set that holds one element. Its size, iteration, membership, hashing and printing
 * all come from that single field.
 */
package app.ui;

import java.util.Iterator;

public final class SingletonList extends BaseImmutableSet {
    public final transient Object element;

    public SingletonList(Object obj) {
        super(2);
        this.element = obj;
    }

    /**
     * Always writes slot 0 and reports one element copied, so the array needs a length of at least
     * 1.
     */
    @Override
    public final int copyInto(Object[] array) {
        array[0] = this.element;
        return 1;
    }

    /**
     * A null element logs its index and returns null instead of a list. Otherwise the method wraps
     * the one-element array.
     */
    @Override
    public final ImmutableSequence asImmutableList() {
        Object[] elements = {this.element};
        for (int i = 0; i < 1; i++) {
            if (elements[i] == null) {
                ErrorReporter.log(Messages.format(i, "at index "));
                return null;
            }
        }
        return ImmutableSequence.ofArray(1, elements);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null element makes this throw NullPointerException, and hashCode and toString do the
        // same.
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.element);
    }

    @Override
    public final ListIteratorType listIterator() {
        return new ArrayIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
