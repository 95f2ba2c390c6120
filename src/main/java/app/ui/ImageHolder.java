package app.ui;

import android.graphics.drawable.Drawable;

/** An icon image. */
public class ImageHolder {
    public final Drawable drawable;

    public ImageHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
