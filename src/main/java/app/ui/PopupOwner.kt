package app.ui

import android.view.ViewGroup
import bitpit.launcher.R

/**
 * The screen's popup layer: shows one popup at a time, hands it the window's state as the insets change, and owns
 * the back dispatcher its popups add their callbacks to.
 */
class PopupOwner(val layer: ViewGroup) {
    var popup: AnchoredPopup? = null
    val backDispatcher = BackDispatcher()
    var windowState: WindowState = WindowStateSnapshot.of(layer, null)
        set(value) {
            field = value
            popup?.onWindowStateChanged(value)
            popup?.onPositionInvalidated()
        }

    init {
        layer.setTag(R.id.popup_owner, this)
        layer.setOnApplyWindowInsetsListener { view, insets ->
            windowState = WindowStateSnapshot.of(view, insets)
            insets
        }
    }

    /** Closes the popup that shows, if any. */
    fun close() {
        popup?.dismiss()
    }
}
