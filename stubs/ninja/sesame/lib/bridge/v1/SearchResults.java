// Stands in for the ninja.sesame library's SearchResults: the quick-search shortcuts Sesame found.
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public final class SearchResults {
    public final List<SesameShortcut> quickSearchResults;

    public SearchResults(List<SesameShortcut> quickSearchResults) {
        this.quickSearchResults = quickSearchResults;
    }
}
