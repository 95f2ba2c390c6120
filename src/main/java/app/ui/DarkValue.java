package app.ui;

/** The dark theme's values. */
public final class DarkValue {
    public static final DarkValue INSTANCE = new DarkValue();

    private DarkValue() {
    }
}
