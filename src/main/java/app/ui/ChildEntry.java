package app.ui;

/** One entry that ObjectHolder appends to its list. */
public final class ChildEntry {
    public final int index;
    public final Object source;
    public final Object name;

    public ChildEntry(int index, Object source, Object name) {
        this.index = index;
        this.source = source;
        this.name = name;
    }
}
