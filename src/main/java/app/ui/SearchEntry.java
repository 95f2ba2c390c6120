package app.ui;

/** A searchable text of an item, by the item's id, and the app it opens if any. */
public final class SearchEntry {
    public final String id;
    public final SearchKey key;
    public final AppKey app;

    public SearchEntry(String id, SearchKey key, AppKey app) {
        this.id = id;
        this.key = key;
        this.app = app;
    }
}
