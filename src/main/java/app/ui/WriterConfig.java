package app.ui;

/** How a ValueWriter writes: the indent of one level (empty for none), whether NaN and infinities pass, whether null map values are written, whether HTML characters are escaped. */
public final class WriterConfig {
    public final String indent;
    public final boolean lenient;
    public final boolean serializeNulls;
    public final boolean htmlSafe;

    public WriterConfig(String indent, boolean lenient, boolean serializeNulls, boolean htmlSafe) {
        this.indent = indent;
        this.lenient = lenient;
        this.serializeNulls = serializeNulls;
        this.htmlSafe = htmlSafe;
    }
}
