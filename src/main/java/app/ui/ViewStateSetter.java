package app.ui;

import android.view.View;

import bitpit.launcher.R;

/** The state kept on a view, as a view tag. */
public final class ViewStateSetter {
    private ViewStateSetter() {
    }

    public static void setState(View view, Object state) {
        view.setTag(R.id.view_state, state);
    }
}
