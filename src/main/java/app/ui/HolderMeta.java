package app.ui;

/** Metadata of a holder: its id, its two flags, its offset and its count. */
public final class HolderMeta {
    public final int id;
    public final boolean pinned;
    public final boolean hidden;
    public final int offset;
    public final int count;

    public HolderMeta(int id, boolean pinned, boolean hidden, int offset, int count) {
        this.id = id;
        this.pinned = pinned;
        this.hidden = hidden;
        this.offset = offset;
        this.count = count;
    }
}
