package bitpit.launcher.icon;

import app.ui.ShapeSpec;
import bitpit.launcher.themes.ThemeSettings;

/** The icon shapes; Companion gives the one in use: the theme's, a circle before any theme. */
public final class IconShape {
    public static final Companion Companion = new Companion();

    private IconShape() {
    }

    public static final class Companion {
        public ShapeSpec getCurrent() {
            ThemeSettings theme = ThemeSettings.current;
            return theme != null ? theme.iconShape : ShapeSpec.CIRCLE;
        }
    }
}
