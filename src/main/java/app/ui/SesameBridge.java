package app.ui;

/** A link to the Sesame app. */
public interface SesameBridge {
}
