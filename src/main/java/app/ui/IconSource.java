package app.ui;

/** The source an icon is loaded from. */
public interface IconSource {
}
