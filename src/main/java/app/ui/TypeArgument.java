package app.ui;

/** The type argument at a position of a registered type. */
public final class TypeArgument {
    public final int index;

    public TypeArgument(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "T" + index;
    }
}
