package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The view of one onboarding prompt (layout prompt_view). */
public final class PromptView extends LinearLayout {
    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
