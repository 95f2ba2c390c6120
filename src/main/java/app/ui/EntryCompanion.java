package app.ui;

/** NotificationEntry's companion object; it has no members. */
public final class EntryCompanion {
}
