/*
 * Exposes the first size slots of a backing array as a read-only indexed list. The bounds check
 * uses size, not the array length.
 */
package app.ui;

import java.util.Objects;

/** An immutable list of the first size slots of an array. */
public class ImmutableSequence extends AbstractIndexedList {
    public final Object[] elements;
    public final int size;

    public ImmutableSequence(Object[] elements, int size) {
        super(1);
        this.elements = elements;
        this.size = size;
    }

    public static ImmutableSequence ofArray(int size, Object[] elements) {
        return new ImmutableSequence(elements, size);
    }

    @Override
    public Object get(int index) {
        // Throws IndexOutOfBoundsException for index < 0 or index >= size, so any slots past size
        // stay unreachable even when the array is longer.
        Objects.checkIndex(index, size);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
