package app.ui;

/** A listener that a Sink is given. */
public interface Listener {
}
