package app.ui;

/** Holds an item that GuardedWriter hands on to its Sink. */
public final class ItemHolder {
    private final Object item;

    public ItemHolder(Object item) {
        this.item = item;
    }

    public Object get() {
        return item;
    }
}
