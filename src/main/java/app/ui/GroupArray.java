package app.ui;

/** The track groups of a period. */
public interface GroupArray {
}
