package app.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A popup that its owner shows over the screen, anchored at a point: it hears the window's state, and its work runs
 * on [scope] (on the main thread, at once when already there, as a lifecycle scope) until its exit animation ends.
 */
abstract class AnchoredPopup(val context: LauncherContext, val state: Any, val owner: PopupOwner) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val feedback = FeedbackController()
    val inputMethodManager: InputMethodManager = context.getSystemService(InputMethodManager::class.java)
    val windowState: WindowState get() = owner.windowState

    /** The popup's own views in the owner's layer. */
    abstract val rootView: View

    init {
        owner.popup = this
    }

    abstract fun onWindowStateChanged(windowInfo: WindowState)

    abstract fun onPositionInvalidated()

    abstract fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean

    /** The owner no longer shows this popup; the subclass animates out. */
    open fun dismiss() {
        if (owner.popup === this) {
            owner.popup = null
        }
    }

    /** The exit animation ended: the popup's work stops. */
    fun callOnFinish() {
        scope.cancel()
    }

    /** The popup has faded out: its views leave the owner's layer; a popup shown since keeps its own. */
    fun emitDismissChange() {
        owner.layer.removeView(rootView)
    }
}
