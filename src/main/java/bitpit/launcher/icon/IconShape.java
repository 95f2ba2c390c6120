package bitpit.launcher.icon;

import app.ui.ShapeSpec;

/** The icon shapes; Companion gives the one in use. */
public final class IconShape {
    public static final Companion Companion = new Companion();

    private IconShape() {
    }

    public static final class Companion {
        public ShapeSpec getCurrent() {
            return ShapeSpec.CIRCLE;
        }
    }
}
