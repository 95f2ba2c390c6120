package app.ui;

/** How many items a list shows. */
public final class ItemListState {
    public int itemCount;
}
