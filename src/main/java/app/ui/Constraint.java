package app.ui;

/** One constraint of a ChainHolder. */
public interface Constraint {
}
