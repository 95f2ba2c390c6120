package app.ui;

/** Holds the notification entries shown for one user profile. */
public interface EntryHolder {
}
