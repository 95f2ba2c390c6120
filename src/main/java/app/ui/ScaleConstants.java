package app.ui;

/** Scale values shared by the scale limits. */
public final class ScaleConstants {
    /** The unscaled factor. */
    public static final float base = 1f;

    private ScaleConstants() {
    }
}
