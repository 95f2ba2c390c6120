package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** An iterable as a sequence; the index is unused. */
public final class IterableSequence implements Sequence<Object> {
    private final Iterable<?> iterable;

    public IterableSequence(int index, Iterable<?> iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) iterable.iterator();
    }
}
