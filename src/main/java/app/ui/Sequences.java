/*
 * Static helpers over Kotlin sequences that wrap one in a FilteredSequence or collect it into a
 * new ArrayList or a standard-library list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence operations. */
public final class Sequences {
    private Sequences() {
    }

    public static FilteredSequence filter(Sequence<Object> source, Function1<Object, Boolean> predicate) {
        return new FilteredSequence(source, predicate);
    }

    public static ArrayList toArrayList(Sequence<Object> source) {
        // toCollection fills the given ArrayList in sequence order and returns it.
        return SequencesKt.toCollection(source, new ArrayList<>());
    }

    public static List toList(Sequence<Object> source) {
        return SequencesKt.toList(source);
    }
}
