package app.ui

/** An item of the notification panel's list: an entry or a footer. */
interface NotificationListItem
