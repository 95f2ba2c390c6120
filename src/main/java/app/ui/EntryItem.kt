package app.ui

/** A notification entry in the panel's list, known by its key. */
class EntryItem(val entry: NotificationEntry) : NotificationListItem {
    val key = NotificationKey(entry.statusBarNotification.key)
}
