package app.ui;

/** Maps a SpanArg's kind to formatWithSpans' branch; the kinds are the branch numbers. */
public final class SpanKinds {
    private SpanKinds() {
    }

    public static int spanType(int kind) {
        return kind;
    }
}
