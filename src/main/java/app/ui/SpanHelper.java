package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public final class SpanHelper {
    private SpanHelper() {
    }

    /**
     * Appends the drawable as an inline image, tinted with tint unless that is null, centred on the
     * text or (center false) on its baseline. A null drawable appends nothing.
     */
    public static void appendDrawable(SpannableStringBuilder builder, Context context, Drawable drawable, Integer tint,
                                      boolean center) {
        if (drawable == null) {
            return;
        }
        if (tint != null) {
            drawable.setTint(tint);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = builder.length();
        builder.append('\uFFFC');
        builder.setSpan(new ImageSpan(drawable, center ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE),
                start, start + 1, 33);
    }
}
