/*
 * Wraps a Kotlin sequence so that each iteration lazily yields only the elements the predicate
 * accepts.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence's elements that pass the predicate. */
public final class FilteredSequence implements Sequence<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Boolean> predicate;

    public FilteredSequence(Sequence<Object> source, Function1<Object, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // The filter is built again on each call, so every iterator asks the source for a new
        // iterator and walks it from its start.
        return SequencesKt.filter(source, predicate).iterator();
    }
}
