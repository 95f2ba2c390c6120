package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/** A circle growing from a point of the view until it covers the whole view. */
object CircularReveal {
    fun create(view: View, centerX: Int, centerY: Int): Animator = ViewAnimationUtils.createCircularReveal(
        view, centerX, centerY, 0f, hypot(view.width.toFloat(), view.height.toFloat()),
    )
}
