package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipes list items sideways: a sideways drag takes the touch from the item, which follows the finger; let go past
 * a third of the list's width, the item's position goes to [callback].
 */
class SwipeTouchHelper(private val callback: SwipeDismissCallback) : RecyclerView.OnItemTouchListener {
    private var downX = 0f
    private var downY = 0f

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(this)
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        val dx = abs(event.x - downX)
        return event.actionMasked == MotionEvent.ACTION_MOVE &&
            dx > ViewConfiguration.get(recyclerView.context).scaledTouchSlop && dx > abs(event.y - downY)
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        val position = (0 until recyclerView.childCount).firstOrNull {
            downY >= recyclerView.getChildAt(it).top && downY < recyclerView.getChildAt(it).bottom
        } ?: return
        val child = recyclerView.getChildAt(position)
        child.translationX = event.x - downX
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            child.translationX = 0f
            if (abs(event.x - downX) > recyclerView.width / 3) {
                callback.onSwiped(recyclerView, position)
            }
        }
    }
}
