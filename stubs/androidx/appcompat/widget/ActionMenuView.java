// Stand-in for androidx.appcompat.widget.ActionMenuView (appcompat AAR): the fields app.ui reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.MenuSource;

public class ActionMenuView extends LinearLayout {
    /** The callback told of menu changes. */
    public MenuSource mMenuBuilderCallback;
    /** The listener of item clicks. */
    public Object mOnMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }
}
