package app.ui;

import android.text.style.TypefaceSpan;

/** The span of monospace arguments. */
public final class SpanFactory {
    private SpanFactory() {
    }

    public static TypefaceSpan create() {
        return new TypefaceSpan("monospace");
    }
}
