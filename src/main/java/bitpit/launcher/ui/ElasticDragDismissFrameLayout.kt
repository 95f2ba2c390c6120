package bitpit.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.ui.AnchoredPopup
import kotlin.math.abs

/**
 * A frame that a long enough vertical drag dismisses: it follows the finger at half the distance, and let go past
 * [dragDismissDistance] it tells its notifier's popups to dismiss.
 */
class ElasticDragDismissFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    class Notifier {
        private val popups = ArrayList<AnchoredPopup>()

        fun addListener(popup: AnchoredPopup) {
            popups += popup
        }

        fun removeListener(popup: AnchoredPopup) {
            popups -= popup
        }

        fun dispatchDismiss() {
            popups.toList().forEach { it.dismiss() }
        }
    }

    private val notifier = Notifier()
    private var downY = 0f
    val dragDismissDistance = 112 * resources.displayMetrics.density

    fun getNotifier() = notifier

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dy = event.rawY - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> translationY = dy / 2
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                translationY = 0f
                if (abs(dy) >= dragDismissDistance) {
                    notifier.dispatchDismiss()
                }
            }
        }
        return true
    }
}
