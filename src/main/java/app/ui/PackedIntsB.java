package app.ui;

/** Two ints packed in a long: x high, y low. */
public final class PackedIntsB {
    private final long value;

    public PackedIntsB(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
