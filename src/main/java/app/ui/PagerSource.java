package app.ui;

import android.view.View;

/** A child's start and end in its row, margins included, for a bounds check. */
public interface PagerSource {
    int providePagerStart(View view);

    int providePagerMargin(View view);
}
