package app.ui;

import java.util.List;

/** A query and its matching entries; fuzzy when they came from the fuzzy search, which a longer query may narrow. */
public final class SearchResult {
    public final String query;
    public final List matches;
    public final boolean fuzzy;

    public SearchResult(String query, List matches, boolean fuzzy) {
        this.query = query;
        this.matches = matches;
        this.fuzzy = fuzzy;
    }
}
