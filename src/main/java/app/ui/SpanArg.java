package app.ui;

/**
 * An argument of TextFormatter.formatWithSpans and its span kind: 0 plain, 1 monospace (debug
 * builds), 2 italic, 3 link style, 4 launch link, 5 bold.
 */
public final class SpanArg {
    public final CharSequence text;
    public final int kind;

    public SpanArg(CharSequence text, int kind) {
        this.text = text;
        this.kind = kind;
    }
}
