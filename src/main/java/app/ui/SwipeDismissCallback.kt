package app.ui

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView

/** Dismisses a swiped notification, with a haptic confirmation when it goes. */
class SwipeDismissCallback(private val adapter: ReplyPanelAdapter, private val feedback: FeedbackController) {
    fun onSwiped(recyclerView: RecyclerView, position: Int) {
        val item = adapter.items.getOrNull(position) as? EntryItem ?: return
        if (item.entry.dismiss(null)) {
            feedback.effect(1, FeedbackSpec(HapticFeedbackConstants.CONFIRM)).perform(recyclerView)
        }
    }
}
