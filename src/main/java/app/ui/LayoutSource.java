package app.ui;

import android.view.View;

/** Applies window insets to a view and returns what is left of them. */
public interface LayoutSource {
    WindowInsetsSnapshot provideMode(View view, WindowInsetsSnapshot snapshot);
}
