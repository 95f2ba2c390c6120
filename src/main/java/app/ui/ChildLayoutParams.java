package app.ui;

import android.view.ViewGroup;

/** Layout params of a CoordinatorLayout's child, with the behavior that takes its insets. */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutSource behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
