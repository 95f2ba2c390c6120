package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Follows the list's scrolling and keeps the first position shown in the adapter, so that a refresh keeps it. */
class ScrollTracker {
    private var offset = 0

    /** The scroll offset after scrolling by [dy]. */
    fun track(dy: Int): Int {
        offset += dy
        return offset
    }

    fun applyTo(position: Int, adapter: ReplyPanelAdapter, recyclerView: RecyclerView) {
        adapter.firstVisiblePosition = (0 until recyclerView.childCount).firstOrNull {
            recyclerView.getChildAt(it).bottom > position
        } ?: 0
    }
}
