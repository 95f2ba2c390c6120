package app.ui;

/** The type of a slot in the wallpaper grid. */
public final class TargetType {
}
