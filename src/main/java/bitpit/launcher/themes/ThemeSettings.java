package bitpit.launcher.themes;

import app.ui.ShapeSpec;

/** A theme's settings: the icon shape. */
public final class ThemeSettings {
    public final ShapeSpec iconShape;

    public ThemeSettings(ShapeSpec iconShape) {
        this.iconShape = iconShape;
    }
}
