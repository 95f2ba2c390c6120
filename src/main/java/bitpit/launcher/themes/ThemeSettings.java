package bitpit.launcher.themes;

import app.ui.ShapeSpec;

/** A theme's settings: the icon shape. The last one made is the theme in use. */
public final class ThemeSettings {
    /** The settings of the theme in use; null until a theme's settings are made. */
    public static volatile ThemeSettings current;

    public final ShapeSpec iconShape;

    public ThemeSettings(ShapeSpec iconShape) {
        this.iconShape = iconShape;
        current = this;
    }
}
