package app.ui;

/** How icons look: their accent colour. */
public final class IconStyle {
    public final AccentColor accent;

    public IconStyle(AccentColor accent) {
        this.accent = accent;
    }
}
