// Stand-in for androidx.appcompat.widget.Toolbar (appcompat AAR): the menu host that app.ui reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    /** The menu providers of the toolbar's menu. */
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }
}
