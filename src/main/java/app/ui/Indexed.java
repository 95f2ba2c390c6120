package app.ui;

/** A parse failure: the position in the input and the supplier of its message. */
public final class Indexed {
    public final int index;
    public final ValueSupplier source;

    public Indexed(int index, ValueSupplier source) {
        this.index = index;
        this.source = source;
    }
}
