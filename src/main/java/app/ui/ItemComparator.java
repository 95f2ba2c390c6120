package app.ui;

import java.util.Comparator;

/** Orders help items by title; the index is unused. */
public final class ItemComparator implements Comparator<HelpItem> {
    public ItemComparator(int index) {
    }

    @Override
    public int compare(HelpItem a, HelpItem b) {
        return a.title.compareTo(b.title);
    }
}
