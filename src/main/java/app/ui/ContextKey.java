package app.ui;

/** A key of a value that a StateBag shares with the nodes below it. */
public final class ContextKey {
}
