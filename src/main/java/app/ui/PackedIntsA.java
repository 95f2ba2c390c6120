package app.ui;

/** Two ints packed in a long: x high, y low. */
public final class PackedIntsA {
    private final long value;

    public PackedIntsA(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
