package app.ui;

/** A launcher item's id. */
public final class ItemKey {
    public final String id;

    public ItemKey(String id) {
        this.id = id;
    }
}
