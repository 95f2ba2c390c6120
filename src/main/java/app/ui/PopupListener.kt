package app.ui

/** What a popup hears about notifications: removals, and replies its items ask to send. */
interface PopupListener {
    fun onNotificationRemoved(sbn: NotificationKey, ranking: RankingSnapshot?, byUser: Boolean)

    fun onReplyRequested(replyAction: ReplyAction, sequence: CharSequence): Boolean
}
