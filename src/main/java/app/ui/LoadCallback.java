package app.ui;

/** Receives an item icon that finishes loading later. */
public interface LoadCallback {
}
