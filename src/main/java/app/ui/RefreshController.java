/*
 * Keeps one Refreshable target, fixed at construction.
 */
package app.ui;

/** Refreshes its target. */
public final class RefreshController {
    public final Refreshable target;

    public RefreshController(Refreshable target) {
        this.target = target;
    }
}
