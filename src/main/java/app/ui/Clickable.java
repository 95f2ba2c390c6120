package app.ui;

/** What an item's click is reported to. */
public interface Clickable {
}
