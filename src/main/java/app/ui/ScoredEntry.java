/*
 * Ranks search matches for sorting by comparing their FuzzyMatch error counts and offsets, then
 * falling back on the entries' key texts.
 */
package app.ui;

/** A matched entry, ordered by fewest errors, then earliest offset, then shortest text, then text. */
public final class ScoredEntry implements Comparable<ScoredEntry> {
    public final SearchEntry entry;
    public final FuzzyMatch match;

    public ScoredEntry(SearchEntry entry, FuzzyMatch match, String query) {
        this.entry = entry;
        this.match = match;
    }

    @Override
    public int compareTo(ScoredEntry other) {
        String text = entry.key.getText();
        String otherText = other.entry.key.getText();
        if (match.errors != other.match.errors) {
            return Integer.compare(match.errors, other.match.errors);
        }
        if (match.offset != other.match.offset) {
            return Integer.compare(match.offset, other.match.offset);
        }
        // With equal errors and offsets, "cat" (3) sorts before "cats" (4), and texts of equal
        // length fall to String.compareTo.
        return text.length() != otherText.length() ? Integer.compare(text.length(), otherText.length()) : text.compareTo(otherText);
    }
}
