package app.ui;

import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

/** The summary line of a notification view, with its container. */
public class SummaryViews {
    public final View container;
    public final TextView summaryView;

    public SummaryViews(View root) {
        container = root.findViewById(R.id.notification_summary_container);
        summaryView = root.findViewById(R.id.notification_summary);
    }
}
