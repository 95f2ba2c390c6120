package app.ui;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the app handles them: the platform WindowInsets and a builder's overrides. */
public final class InsetsSnapshot {
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /** The view the insets were dispatched to is not needed here. */
    public static InsetsSnapshot fromWindowInsets(WindowInsets insets, View view) {
        return new InsetsSnapshot(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }
}
