package app.ui;

/** Per-view cached state. */
public class ViewCache {
}
