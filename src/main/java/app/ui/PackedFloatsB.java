package app.ui;

/** Two floats packed in a long: x's bits high, y's low. */
public final class PackedFloatsB {
    private final long value;

    public PackedFloatsB(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
