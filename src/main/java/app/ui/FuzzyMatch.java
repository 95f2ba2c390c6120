package app.ui;

/** A fuzzy match: how many edits it took, and at which offset of the text it starts. */
public final class FuzzyMatch {
    public final int errors;
    public final int offset;

    public FuzzyMatch(int errors, int offset) {
        this.errors = errors;
        this.offset = offset;
    }
}
