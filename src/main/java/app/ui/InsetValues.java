package app.ui;

import android.graphics.Insets;

/** Insets of the four edges, in pixels. */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The larger of each edge; a null side counts as absent. */
    public static InsetValues max(InsetValues a, InsetValues b) {
        if (a == null || b == null) {
            return a == null ? b : a;
        }
        return new InsetValues(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
