package app.ui;

import android.view.ContextThemeWrapper;

/** An icon to show: its source, the themed context and the icon style. */
public final class IconRequest {
    public final IconSource iconSource;
    public final ContextThemeWrapper themedContext;
    public final IconStyle style;

    public IconRequest(IconSource iconSource, ContextThemeWrapper themedContext, IconStyle style) {
        this.iconSource = iconSource;
        this.themedContext = themedContext;
        this.style = style;
    }
}
