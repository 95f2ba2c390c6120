package app.ui;

import android.widget.ImageView;

/** The views of a preview. */
public final class PreviewViewBinding {
    public final ImageView imageView;

    public PreviewViewBinding(ImageView imageView) {
        this.imageView = imageView;
    }
}
