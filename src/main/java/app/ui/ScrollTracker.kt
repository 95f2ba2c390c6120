package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Follows the list's scrolling and keeps the first position shown in the adapter, so that a refresh keeps it. */
class ScrollTracker {
    private var offset = 0

    /** The scroll offset after this change. */
    fun track(scrollY: Int, oldScrollY: Int): Int {
        offset += scrollY - oldScrollY
        return offset
    }

    fun applyTo(position: Int, adapter: ReplyPanelAdapter, recyclerView: RecyclerView) {
        adapter.firstVisiblePosition = (0 until recyclerView.childCount).firstOrNull {
            recyclerView.getChildAt(it).bottom > position
        } ?: 0
    }
}
