package app.ui;

/** The app's drawable loader, handed to the screens that show icons. */
public final class DrawableLoader {
}
