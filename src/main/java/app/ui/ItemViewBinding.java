package app.ui;

import android.widget.ImageView;

/** The views of a list item. */
public final class ItemViewBinding {
    public final ImageView imageView;

    public ItemViewBinding(ImageView imageView) {
        this.imageView = imageView;
    }
}
