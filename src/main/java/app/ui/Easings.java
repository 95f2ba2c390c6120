package app.ui;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/** Animation curves. */
public final class Easings {
    /** Starts fast and slows to the end. */
    public static final TimeInterpolator CURVE = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    private Easings() {
    }
}
