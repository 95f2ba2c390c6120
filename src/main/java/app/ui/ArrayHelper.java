/*
 * Wraps an int array with Kotlin's asList, whose list is backed by the array.
 */
package app.ui;

import java.util.List;

import kotlin.collections.ArraysKt;

/** List views of arrays. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static List<Integer> wrap(int[] values) {
        return ArraysKt.asList(values);
    }
}
