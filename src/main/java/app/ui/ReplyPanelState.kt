package app.ui

import android.graphics.Point

/**
 * What a notification panel shows: the app's header and entries with the anchor's entry and place, the footers, the
 * widget setup, and the inline reply open (as observable values); [closeHandler] closes the panel.
 */
class ReplyPanelState(
    val headerEntry: HeaderEntry,
    val entries: List<EntryItem>,
    val anchorEntry: EntryItem,
    val iconCenter: Point,
    val closeHandler: PopupOwner,
    val widgetSetup: WidgetSetup? = null,
    val showWidgetResize: Boolean = widgetSetup != null,
    private val footers: List<NotificationListItem> = emptyList(),
) {
    val adapter = ReplyPanelAdapter(this)
    val activeReply = ObservableValue<ReplyAction?>(null)
    val notifications = ObservableValue(entries + footers)
    var isResumed = true

    fun footerItems() = footers

    /** Dismisses every entry that can be dismissed; the panel closes when nothing is left to show. */
    fun clearAll() {
        entries.forEach { it.entry.dismiss(null) }
        notifications.value = entries.filterNot(EntryChecks::isRemoved) + footers
        if (notifications.value.isEmpty()) {
            closeHandler.close()
        }
    }
}
