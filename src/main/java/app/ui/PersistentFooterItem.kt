package app.ui

/** A footer row that keeps the panel open when no notification is left. */
class PersistentFooterItem(val text: CharSequence) : NotificationListItem
