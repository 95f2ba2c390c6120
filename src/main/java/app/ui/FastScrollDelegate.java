package app.ui;

/** Drives a fast scroll. */
public interface FastScrollDelegate {
}
