package app.ui;

import kotlin.jvm.functions.Function1;

/** Keeps the app items of a list; the index is unused. */
public final class ItemPredicate implements Function1<Object, Boolean> {
    public ItemPredicate(int index) {
    }

    @Override
    public Boolean invoke(Object item) {
        return item instanceof AppItem;
    }
}
