package bitpit.launcher.text;

import app.ui.FontHost;
import app.ui.FontStyle;

/** Hands out the app's current font style. */
public final class TypefaceManager implements FontHost {
    public FontStyle fontStyle;

    public TypefaceManager(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
