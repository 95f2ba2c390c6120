/*
 * Static resource helpers; the private constructor prevents instances.
 */
package app.ui;

import android.content.Context;

public final class ResourceFormatter {
    private ResourceFormatter() {
    }

    /** A dimension resource in pixels. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }
}
