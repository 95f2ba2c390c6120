package app.ui;

import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

/** The views of a summary row: summary line, title, secondary line and body. */
public class SummaryHolder extends SummaryViews {
    public final TextView contentView;
    public final TextView titleView;
    public final TextView bodyView;

    public SummaryHolder(View root) {
        super(root);
        contentView = root.findViewById(R.id.notification_content);
        titleView = root.findViewById(R.id.notification_title);
        bodyView = root.findViewById(R.id.notification_body);
    }
}
