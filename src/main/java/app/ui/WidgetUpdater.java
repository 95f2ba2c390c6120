package app.ui;

/** Updates the home screen's widgets. */
public final class WidgetUpdater {
}
