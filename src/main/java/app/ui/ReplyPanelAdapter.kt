package app.ui

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bitpit.launcher.R
import bitpit.launcher.text.TypefaceManager

/**
 * The panel's list: a notification tile per entry (with its smart-reply chips; a tap opens the inline reply when the
 * entry has one, else the notification), then the footers. A submitted list is pending until the next main-loop turn.
 */
class ReplyPanelAdapter(private val state: ReplyPanelState) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<NotificationListItem> = emptyList()
    var pendingItems: List<NotificationListItem> = emptyList()
    var firstVisiblePosition = 0
    private val handler = Handler(Looper.getMainLooper())
    private val fonts = TypefaceManager(FontStyle(FontHolder(Typeface.DEFAULT)))

    fun submitItems(list: List<NotificationListItem>, onCommitted: () -> Unit) {
        pendingItems = list
        handler.post {
            if (pendingItems === list) {
                items = list
                pendingItems = emptyList()
                notifyDataSetChanged()
                onCommitted()
            }
        }
    }

    fun hasNoNotifications() = items.none { it is EntryItem && !EntryChecks.isRemoved(it) }

    /** Shows the entries not removed, then [footers], keeping the first position shown. */
    fun refresh(recyclerView: RecyclerView, footers: List<NotificationListItem>) {
        submitItems(items.filter { it is EntryItem && !EntryChecks.isRemoved(it) } + footers) {
            recyclerView.scrollToPosition(firstVisiblePosition)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is EntryItem) 0 else 1

    /** A tile keeps its NotificationViews as its tag. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.popup_tile_notification, parent, false).apply { tag = NotificationViews(this) }
        } else {
            TextView(parent.context)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is PersistentFooterItem) {
            (holder.itemView as TextView).text = item.text
            return
        }
        val entry = (item as EntryItem).entry
        val views = holder.itemView.tag as NotificationViews
        val content = entry.boundContent
        val smallIcon = entry.notification.smallIcon?.loadDrawable(holder.itemView.context)
        entry.bind(null, fonts, null, content, views, true, smallIcon, true, true, true)
        views.root.setOnClickListener {
            val reply = content.replyInfo
            if (reply != null) {
                state.activeReply.value = ReplyAction(reply.action)
            } else {
                entry.launchContentIntent(null, it, true)
            }
        }
    }
}
