package app.ui;

import android.content.Context;

/** Gives an installed icon pack's icons, for a dark or light theme, in a shape. */
public final class IconPackProvider {
    public final Context context;
    public final String packageName;
    public final boolean darkTheme;
    public final ShapeSpec shape;

    public IconPackProvider(Context context, String packageName, boolean darkTheme, ShapeSpec shape) {
        this.context = context;
        this.packageName = packageName;
        this.darkTheme = darkTheme;
        this.shape = shape;
    }
}
