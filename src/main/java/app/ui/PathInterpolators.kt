package app.ui

import android.view.animation.PathInterpolator

/** Curves for motion along a path. */
object PathInterpolators {
    /** Leaving the screen: speeds up to the end. */
    val exit = PathInterpolator(0.4f, 0f, 1f, 1f)
}
