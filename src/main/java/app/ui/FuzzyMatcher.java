package app.ui;

import java.util.List;

/** Matches a query against the start of a text, allowing a few typos. */
public final class FuzzyMatcher {
    private FuzzyMatcher() {
    }

    /**
     * The least number of edits (insertions, deletions, substitutions; case ignored) that turn the
     * query into some prefix of the text from offset on, as a match when it is at most maxErrors, else null.
     */
    public static FuzzyMatch match(List<CodePoint> query, List<CodePoint> text, int offset, int maxErrors) {
        int n = query.size();
        int m = text.size() - offset;
        int[] previous = new int[m + 1];
        int[] current = new int[m + 1];
        for (int j = 0; j <= m; j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= n; i++) {
            current[0] = i;
            int q = Character.toLowerCase(query.get(i - 1).value);
            for (int j = 1; j <= m; j++) {
                int cost = q == Character.toLowerCase(text.get(offset + j - 1).value) ? 0 : 1;
                current[j] = Math.min(previous[j - 1] + cost, Math.min(previous[j], current[j - 1]) + 1);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        int errors = Integer.MAX_VALUE;
        for (int distance : previous) {
            errors = Math.min(errors, distance);
        }
        return errors <= maxErrors ? new FuzzyMatch(errors, offset) : null;
    }
}
