package app.ui;

/** The record that RecordSlots derives all of its records from. */
public final class SeedSource {
    public static final ConstantRecord firstSlot = new ConstantRecord(null, null, null, null, null, null, 0);

    private SeedSource() {
    }
}
