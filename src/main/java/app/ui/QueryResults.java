package app.ui;

import java.util.List;

/** A query's result values, fixed. */
public final class QueryResults {
    private QueryResults() {
    }

    public static List<Integer> of(IntList values) {
        return List.copyOf(values);
    }
}
