package app.ui;

/** Looks up Sesame's shortcut for a search entry's app, under the search's query. */
public final class SesameLookup {
    public final SesameBridge frontend;
    public final SearchResult input;
    public final SearchEntry item;

    public SesameLookup(SesameBridge frontend, SearchResult input, SearchEntry item) {
        this.frontend = frontend;
        this.input = input;
        this.item = item;
    }
}
