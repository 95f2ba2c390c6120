package app.ui;

/** A theme's settings: where its values come from, and its numbers as given. */
public final class ThemeSpec {
    public final ValueSource source;
    public final int kind;
    public final int mask;
    public final Object base;
    public final int flags;

    public ThemeSpec(ValueSource source, int kind, int mask, Object base, int flags) {
        this.source = source;
        this.kind = kind;
        this.mask = mask;
        this.base = base;
        this.flags = flags;
    }
}
