package app.ui

import android.view.View
import android.view.ViewGroup

/** A laid-out row of item views: its children and its bounds. */
class ScrollHolder(private val group: ViewGroup) {
    /** The row's width. */
    val range: Int get() = group.width

    /** The row's end padding. */
    fun offset(): Int = group.paddingRight

    fun count(): Int = group.childCount

    fun getChild(index: Int): View = group.getChildAt(index)

    companion object {
        @JvmStatic
        fun getStart(view: View): Int = view.left

        @JvmStatic
        fun getEnd(view: View): Int = view.right
    }
}
