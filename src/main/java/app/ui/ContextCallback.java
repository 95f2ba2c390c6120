package app.ui;

/** Receives a context icon that finishes loading later. */
public interface ContextCallback {
}
