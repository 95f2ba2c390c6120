package app.ui;

/** The app's chosen font. */
public final class FontStyle {
    public final FontHolder fontHolder;

    public FontStyle(FontHolder fontHolder) {
        this.fontHolder = fontHolder;
    }
}
