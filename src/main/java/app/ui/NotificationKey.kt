package app.ui

/** A notification's key, as the system gives it. */
data class NotificationKey(val key: String)
