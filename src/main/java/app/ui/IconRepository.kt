package app.ui

import android.content.Context
import bitpit.launcher.R

/**
 * Resolves the Anycons colours of the app's theme for an icon's layers, also for a context with no
 * theme of its own (the Application's).
 */
class IconRepository(private val context: Context) {
    /** The layer colours by layer kind: 1 background fill, 2 foreground fill, 3 stroke (0 is not drawn). */
    fun dispatch(transform: IconTransform): IntArray {
        val colors = context.obtainStyledAttributes(null, ATTRS, 0, context.applicationInfo.theme)
        try {
            return IntArray(4) { kind -> if (kind == 0) 0 else colors.getColor(kind - 1, 0) }
        } finally {
            colors.recycle()
        }
    }

    private companion object {
        val ATTRS = intArrayOf(R.attr.AnyconsBgFillColor, R.attr.AnyconsFgFillColor, R.attr.AnyconsStrokeColor)
    }
}
