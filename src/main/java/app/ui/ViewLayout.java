package app.ui;

import android.view.View;

/** The view that a ViewState checks; null when there is none. */
public class ViewLayout {
    public View view;
}
