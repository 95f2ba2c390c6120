package app.ui;

/** An item of a list: its view type (see ViewHolderFactory.create) and stable id. */
public abstract class ItemBase {
    public final int viewType;
    public final long id;

    protected ItemBase(int viewType, long id) {
        this.viewType = viewType;
        this.id = id;
    }

    /** Items sort by id. */
    public final int compareItems(ItemBase other) {
        return Long.compare(id, other.id);
    }
}
