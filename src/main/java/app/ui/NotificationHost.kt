package app.ui

/** Where notifications come from: tells its removal listeners of each notification removed. */
interface NotificationHost {
    val removalListeners: RemovalListeners
}
