package app.ui;

import android.view.ViewGroup;

/** Layout params of a row's item, with its margins. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
