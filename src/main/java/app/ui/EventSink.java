package app.ui;

/** Receives the app's events. */
public interface EventSink {
}
