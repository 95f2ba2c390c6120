package app.ui;

/** A menu whose callbacks a MenuSource gets. */
public interface MenuOwner {
}
