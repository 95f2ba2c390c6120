/*
 * Caches the empty-state row's text view, looked up once at construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

/** The message hub's empty state: one text. */
public final class EmptyStateViewHolder extends ItemViewHolder {
    public final TextView textView;

    public EmptyStateViewHolder(View itemView) {
        super(itemView);
        // This is null if the layout lacks an empty_state_text view.
        textView = itemView.findViewById(R.id.empty_state_text);
    }
}
