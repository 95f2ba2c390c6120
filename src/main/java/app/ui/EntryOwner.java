package app.ui;

/** The small sorted map that owns SortedEntry objects; once it is immutable, its entries refuse writes. */
public class EntryOwner {
    public boolean immutable;

    public void makeImmutable() {
        immutable = true;
    }

    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
