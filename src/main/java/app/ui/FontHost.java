package app.ui;

/** Hands out the app's fonts. */
public interface FontHost {
}
