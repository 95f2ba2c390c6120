package app.ui;

/** The themes screen's companion object. */
public final class ThemesCompanion {
}
