/*
 * Steps through an array from a start index. The one-argument constructor wraps its element in a
 * one-slot array, starting at 0.
 */
package app.ui;

import java.util.NoSuchElementException;

/** Iterates an array from a start index, or a single element. */
public final class ArrayIterator extends ListIteratorType {
    public final Object[] array;
    public int index;

    public ArrayIterator(Object element) {
        this(0, new Object[] {element});
    }

    public ArrayIterator(int start, Object[] array) {
        this.index = start;
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        // A start index at or past the length gives an empty iteration.
        return index < array.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
