package app.ui

/** The popups to tell when a notification is removed. */
class RemovalListeners {
    private val listeners = ArrayList<PopupListener>()

    fun register(listener: PopupListener) {
        listeners += listener
    }

    fun unregister(listener: PopupListener) {
        listeners -= listener
    }

    fun dispatch(key: NotificationKey, ranking: RankingSnapshot?, byUser: Boolean) {
        listeners.toList().forEach { it.onNotificationRemoved(key, ranking, byUser) }
    }
}
