package app.ui;

/** Loads drawables for the screens that show them. */
public interface DrawableLoader {
}
