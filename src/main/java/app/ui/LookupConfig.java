package app.ui;

/** An id source and the offset between its ids and list indexes. */
public final class LookupConfig {
    public final LookupSource source;
    public final int offset;

    public LookupConfig(LookupSource source, int offset) {
        this.source = source;
        this.offset = offset;
    }
}
