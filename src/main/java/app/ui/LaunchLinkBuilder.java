/*
 * Builds styled text that mixes plain runs with launch links, each shown as a launch icon before
 * clickable link text.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bitpit.launcher.R;

public final class LaunchLinkBuilder {
    public static final LaunchLinkBuilderCompanion Companion = new LaunchLinkBuilderCompanion();
    public final Context context;
    public final SpannableStringBuilder spannable;

    public LaunchLinkBuilder(Context ctx) {
        this.context = ctx;
        this.spannable = new SpannableStringBuilder();
    }

    public final void appendText(CharSequence text) {
        this.spannable.append(text);
    }

    public final void appendLaunchLink(CharSequence text) {
        SpannableStringBuilder spannable = this.spannable;
        int start = spannable.length();

        // Two characters come before the link: a placeholder that the icon span later covers, then
        // a narrow no-break space that keeps the icon joined to the text.
        spannable.append("?")
            .append('\u202F');

        spannable.append(text);

        // Skips those two characters, so for text appended at length 10 the link span runs from 12
        // to 12 plus the text length.
        int spanStart = start + 2;

        spannable.setSpan(new ClickableSpanHolder(1, new SizeSpec(15)), spanStart, spanStart + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable icon = this.context.getDrawable(R.drawable.ic_unthemed_launch);
        spannable.setSpan(new IconSpan(icon, 1.2F, true), start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
