package app.ui;

import android.view.View;

/** The children and end bound of a laid-out row, for a bounds check. */
public interface ScrollMetricsSource {
    int getCount();

    View getItemAt(int index);

    int getScrollRange();
}
