package app.ui;

import java.util.Comparator;

/** Orders entries whose text starts with the query first, then by text ignoring case; the index is unused. */
public final class QueryComparator implements Comparator<Object> {
    private final String query;

    public QueryComparator(String query, int index) {
        this.query = query;
    }

    @Override
    public int compare(Object a, Object b) {
        String textA = ((SearchEntry) a).key.getText();
        String textB = ((SearchEntry) b).key.getText();
        int byStart = Boolean.compare(!textA.regionMatches(true, 0, query, 0, query.length()), !textB.regionMatches(true, 0, query, 0, query.length()));
        return byStart != 0 ? byStart : String.CASE_INSENSITIVE_ORDER.compare(textA, textB);
    }
}
