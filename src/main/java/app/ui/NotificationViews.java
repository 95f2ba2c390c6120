/*
 * Holds the views of one notification tile, found once in the constructor so that binding code
 * need not search the view tree again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bitpit.launcher.R;

/** The views of a notification tile (layout popup_tile_notification). */
public final class NotificationViews extends SummaryHolder {
    public final View root;
    public final ImageView iconView;
    public final ImageView largeIconView;
    public final ViewGroup conversationGroup;
    public final ViewGroup actionGroup;

    public NotificationViews(View root) {
        // SummaryHolder receives the same root first; the fields below are set after it returns.
        super(root);
        this.root = root;
        // findViewById returns null for an id absent from the layout, so any of these fields can
        // be null for another layout.
        iconView = root.findViewById(R.id.notification_icon);
        largeIconView = root.findViewById(R.id.notification_large_icon);
        conversationGroup = root.findViewById(R.id.notification_conversation);
        actionGroup = root.findViewById(R.id.notification_actions);
    }
}
