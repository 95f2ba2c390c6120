package app.ui;

/** A callback that a Sink is given. */
public interface Callback {
}
