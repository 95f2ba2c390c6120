package app.ui;

import java.util.AbstractSet;

/** An immutable set: every write throws UnsupportedOperationException. */
public abstract class BaseImmutableSet extends AbstractSet {
    /** The kind of set its subclass makes. */
    public final int kind;

    public BaseImmutableSet(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into the array from slot 0 and returns how many there are. */
    public abstract int copyInto(Object[] array);

    public abstract ImmutableSequence asImmutableList();

    public abstract ListIteratorType listIterator();
}
