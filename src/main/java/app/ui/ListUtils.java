package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list with the element appended. */
    public static <T> List<T> plus(List<? extends T> list, T element) {
        return CollectionsKt.plus(list, element);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
