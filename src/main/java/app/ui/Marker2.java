package app.ui;

/** Marks a bound node. */
public final class Marker2 {
    public static final Marker2 INSTANCE = new Marker2();

    private Marker2() {
    }
}
