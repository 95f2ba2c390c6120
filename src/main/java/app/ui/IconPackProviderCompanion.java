/*
 * Static factory that passes its four arguments straight to a new IconPackProvider; the private
 * constructor keeps the class from being instantiated.
 */
package app.ui;

import android.content.Context;

/** Makes icon pack providers. */
public final class IconPackProviderCompanion {
    private IconPackProviderCompanion() {
    }

    public static IconPackProvider create(Context context, String packageName, boolean darkTheme, ShapeSpec shape) {
        return new IconPackProvider(context, packageName, darkTheme, shape);
    }
}
