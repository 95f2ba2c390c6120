package app.ui;

/** The icon pack a theme uses. */
public interface IconPackChoice {
}
