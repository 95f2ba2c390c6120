package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list plus: a new list with the element appended. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> plus(List<? extends T> list, T element) {
        return CollectionsKt.plus(list, element);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
