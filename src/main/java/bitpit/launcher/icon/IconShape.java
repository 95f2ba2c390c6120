package bitpit.launcher.icon;

import app.ui.ShapeSpec;

/** The icon shapes; Companion gives the one in use. */
public final class IconShape {
    public static final Companion Companion = new Companion();

    private IconShape() {
    }

    public static final class Companion {
        public volatile ShapeSpec current = ShapeSpec.CIRCLE;

        public ShapeSpec getCurrent() {
            return current;
        }
    }
}
