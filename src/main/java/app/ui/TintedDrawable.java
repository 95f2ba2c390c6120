package app.ui;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/** A drawable resource of its own, so that tinting it leaves other uses alone. */
public final class TintedDrawable extends DrawableWrapper {
    public TintedDrawable(Context context, int drawableRes) {
        super(context.getDrawable(drawableRes).mutate());
    }
}
