package app.ui;

/** Receives events; one that ignores them need not override onEvent. */
public interface EventSink {
    default void onEvent(EventData event) {
    }
}
