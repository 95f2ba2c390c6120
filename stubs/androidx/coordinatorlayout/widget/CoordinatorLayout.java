// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (coordinatorlayout AAR): the inset fields app.ui reads.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.WindowInsetsSnapshot;

public class CoordinatorLayout extends ViewGroup {
    /** The last insets applied. */
    public WindowInsetsSnapshot mLastInsets;
    /** Whether the status bar background is drawn. */
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
