package app.ui;

/** The value-proposition screener: the variant shown, or null. */
public final class ScreenerTracker {
    private final String variant;

    public ScreenerTracker(String variant) {
        this.variant = variant;
    }

    public String getVariant() {
        return variant;
    }
}
