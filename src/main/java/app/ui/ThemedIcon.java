package app.ui;

import android.content.Context;

/** An icon pack's icon themed with an accent colour and an icon shape, in a context's theme. */
public final class ThemedIcon extends ImageHolder {
    public final IconPackRef iconPack;
    public final String packageName;
    public final Context context;
    public final int accentId;
    public final ShapeSpec shape;

    public ThemedIcon(IconPackRef iconPack, String packageName, Context context, int accentId, ShapeSpec shape) {
        this.iconPack = iconPack;
        this.packageName = packageName;
        this.context = context;
        this.accentId = accentId;
        this.shape = shape;
    }
}
