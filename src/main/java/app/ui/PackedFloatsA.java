package app.ui;

/** Two floats packed in a long: x's bits high, y's low. */
public final class PackedFloatsA {
    private final long value;

    public PackedFloatsA(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
