/*
 * Holds the three callbacks of the promotion, set once and never replaced.
 */
package app.ui;

/** The callbacks of the pro promotion. */
public final class PromoConfig {
    public final Runnable onRefresh;
    public final Runnable onDismiss;
    public final Runnable onStatusChanged;

    /**
     * Each argument goes to the field of the same position, and none is checked for null.
     */
    public PromoConfig(Runnable onRefresh, Runnable onDismiss, Runnable onStatusChanged) {
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onStatusChanged = onStatusChanged;
    }
}
