package app.ui;

/** What a StateBundle's slot holds before anything is remembered in it. */
public final class EmptySlot {
    public static final EmptySlot INSTANCE = new EmptySlot();

    private EmptySlot() {
    }
}
