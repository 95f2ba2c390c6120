package app.ui;

import android.view.View;

/** The settings entry chosen: its view. */
public final class ActionTarget {
    public final View view;

    public ActionTarget(View view) {
        this.view = view;
    }
}
