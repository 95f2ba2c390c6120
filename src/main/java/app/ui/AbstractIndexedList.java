package app.ui;

import java.util.AbstractList;

/** A read-only list reached by index; writes throw UnsupportedOperationException. */
public abstract class AbstractIndexedList extends AbstractList {
    /** The kind of list its subclass makes. */
    public final int kind;

    public AbstractIndexedList(int kind) {
        this.kind = kind;
    }
}
