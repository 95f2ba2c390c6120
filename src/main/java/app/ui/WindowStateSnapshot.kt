package app.ui

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

/** The window at one moment: density, height, system-bar insets, keyboard height and the space kept at the top. */
data class WindowStateSnapshot(
    val density: Float,
    val height: Int,
    val insets: Insets,
    val imeHeight: Int,
    val topOffset: Int,
) : WindowState {
    companion object {
        /** The state of the window that shows [view], with its insets when known. */
        fun of(view: View, windowInsets: WindowInsets?): WindowStateSnapshot {
            val metrics = view.resources.displayMetrics
            val bars = windowInsets?.getInsets(WindowInsets.Type.systemBars()) ?: Insets.NONE
            val ime = windowInsets?.getInsets(WindowInsets.Type.ime())?.bottom ?: 0
            return WindowStateSnapshot(metrics.density, metrics.heightPixels, bars, ime, 0)
        }
    }
}
