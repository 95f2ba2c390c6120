package app.ui;

/** An event run on one player listener (given as Object) when the player is released. */
public interface ListenerEvent {
    void handlePlayerRelease(Object listener);
}
