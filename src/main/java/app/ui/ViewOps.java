package app.ui;

import android.view.View;

import bitpit.launcher.R;

/** The delegate kept on a view, as a view tag. */
public final class ViewOps {
    private ViewOps() {
    }

    public static void setDelegate(View view, Object delegate) {
        view.setTag(R.id.view_delegate, delegate);
    }
}
