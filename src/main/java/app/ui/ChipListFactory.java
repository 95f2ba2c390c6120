package app.ui;

public final class ChipListFactory {
    private ChipListFactory() {
    }

    public static ChipList create() {
        return new ChipList();
    }

    /** Ends building: the list is used as it is. */
    public static ChipList build(ChipList list) {
        return list;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
