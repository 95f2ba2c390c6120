package app.ui;

/** A type argument of a described type, by its index. */
public final class TypeArgument {
    public final int index;

    public TypeArgument(int index) {
        this.index = index;
    }
}
