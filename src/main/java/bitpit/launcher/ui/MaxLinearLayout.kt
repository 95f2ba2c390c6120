/*
 * Caps the layout's measured height at maxHeight by rewriting the height spec before LinearLayout
 * measures.
 */
package bitpit.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.min

/** A linear layout no taller than [maxHeight]. */
class MaxLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * MEASURED_SIZE_MASK is the largest size a measure spec holds, so by default there is no cap.
     */
    var maxHeight = MEASURED_SIZE_MASK
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val given = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED uses the cap alone; otherwise the smaller wins, e.g. given 800, cap 500,
        // gives 500. AT_MOST turns an EXACTLY spec into a limit.
        val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else min(given, maxHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }
}
