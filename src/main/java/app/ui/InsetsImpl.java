package app.ui;

import android.view.WindowInsets;

/** What an InsetsSnapshot holds: the platform insets and the insets a builder set by type index. */
public final class InsetsImpl {
    public final WindowInsets platformInsets;
    public InsetValues[] overriddenInsets;

    public InsetsImpl(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public void setOverriddenInsets(InsetValues[] insets) {
        this.overriddenInsets = insets;
    }
}
