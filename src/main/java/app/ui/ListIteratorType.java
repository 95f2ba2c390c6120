package app.ui;

import java.util.Iterator;

/** An iterator that cannot remove (Iterator's remove throws UnsupportedOperationException). */
public abstract class ListIteratorType implements Iterator {
}
