package app.ui;

/** Receives an icon that finishes loading later. */
public interface AsyncCallback {
}
