package app.ui;

/** A map's entries as one array of keys and values taken in turn, and how many entries there are. */
public final class EntrySource {
    public final Object[] elements;
    public int size;

    public EntrySource(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }
}
