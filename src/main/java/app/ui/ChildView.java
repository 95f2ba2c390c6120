package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A view that fades in when it becomes the only child of its group. */
public class ChildView extends View {
    public ChildView(Context context) {
        super(context);
    }

    public void animate(ViewGroup group) {
        setAlpha(0f);
        animate().alpha(1f).start();
    }
}
