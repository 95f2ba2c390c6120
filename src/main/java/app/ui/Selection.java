package app.ui;

/** A track selection of a period. */
public interface Selection {
}
