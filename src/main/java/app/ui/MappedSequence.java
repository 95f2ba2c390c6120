/*
 * Builds a fresh lazily mapped sequence on every iterator call, so each iteration runs the mapper
 * again on each element it reaches.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence's elements, each mapped. */
public final class MappedSequence implements Sequence<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Object> mapper;

    public MappedSequence(Sequence<Object> source, Function1<Object, Object> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.map(source, mapper).iterator();
    }
}
