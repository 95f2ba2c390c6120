/*
 * Inflates the prompt layout and fills in its icon, title, optional subtitle, action button and
 * optional close button from resource ids and listeners. The returned view is not attached, so the
 * caller must add it to the host's container.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitpit.launcher.R;

/** Builds prompt views in its context. */
public final class PromptViewFactory {
    public final Context context;

    public PromptViewFactory(Context context) {
        this.context = context;
    }

    /**
     * The close button runs onClose and is hidden without one; the action button runs onAction.
     * The trailing int is unused.
     */
    public static PromptView create(PromptViewFactory factory, PromptHost host, int titleRes, CharSequence subtitle,
            int buttonRes, int iconRes, View.OnClickListener onClose, View.OnClickListener onAction, int unused) {
        // Passing the container with attachToRoot false gives the view the container's layout
        // params without adding it. The cast requires the layout's root to be a PromptView.
        PromptView view = (PromptView) LayoutInflater.from(factory.context).inflate(R.layout.prompt_view, host.container, false);
        ((ImageView) view.findViewById(R.id.prompt_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.prompt_title)).setText(titleRes);
        TextView subtitleView = view.findViewById(R.id.prompt_subtitle);
        subtitleView.setText(subtitle);
        // A null subtitle sets the view to GONE, so it takes no space in the layout.
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        TextView button = view.findViewById(R.id.prompt_button);
        button.setText(buttonRes);
        button.setOnClickListener(onAction);
        View close = view.findViewById(R.id.prompt_close);
        close.setOnClickListener(onClose);
        // With no close listener the button is hidden, so the user cannot tap a close that does
        // nothing.
        close.setVisibility(onClose == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
