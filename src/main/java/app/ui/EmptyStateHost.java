package app.ui;

import java.util.List;

/** A popup of a named group of items, shown with an empty state when it has nothing to show. */
public class EmptyStateHost {
    public final String name;
    public final List items;

    public EmptyStateHost(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public boolean canEdit() {
        return false;
    }
}
