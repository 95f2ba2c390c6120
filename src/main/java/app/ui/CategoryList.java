package app.ui;

import java.util.AbstractList;

/** A read-only list over an enum's constants, in declaration order. */
public final class CategoryList extends AbstractList<Object> {
    private final Object[] entries;

    public CategoryList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
