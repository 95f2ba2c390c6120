/*
 * Insets builder backed by the platform WindowInsets.Builder: each setter converts the compat
 * inset values to platform insets and forwards them, and build() wraps the platform result in an
 * InsetsSnapshot. Starting from a snapshot seeds the platform builder with that snapshot's window
 * insets when it has any; otherwise the builder starts empty.
 */
package app.ui;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilder extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsCompatBuilder() {
        this.builder = WindowInsetsApi.createBuilder();
    }

    public WindowInsetsCompatBuilder(InsetsSnapshot snapshot) {
        super(snapshot);
        WindowInsets windowInsets = snapshot.toWindowInsets();
        this.builder = windowInsets != null ? WindowInsetsApi.createBuilder(windowInsets) : WindowInsetsApi.createBuilder();
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public InsetsSnapshot build() {
        // applyPendingInsets runs before the platform build, and pendingInsets is then recorded on
        // the new snapshot as its overridden insets.
        applyPendingInsets();
        InsetsSnapshot snapshot = InsetsSnapshot.fromWindowInsets(this.builder.build(), null);
        snapshot.impl.setOverriddenInsets(this.pendingInsets);
        return snapshot;
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }
}
