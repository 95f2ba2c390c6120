package app.ui;

/** The light theme's values. */
public final class LightValue {
    public static final LightValue INSTANCE = new LightValue();

    private LightValue() {
    }
}
