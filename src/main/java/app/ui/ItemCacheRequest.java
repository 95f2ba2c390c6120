package app.ui;

/** An item whose stored values are asked of the repository. */
public final class ItemCacheRequest {
    public final ItemRepository repository;
    public final LauncherItem item;

    public ItemCacheRequest(ItemRepository repository, LauncherItem item) {
        this.repository = repository;
        this.item = item;
    }
}
