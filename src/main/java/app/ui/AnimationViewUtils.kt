package app.ui

import com.airbnb.lottie.LottieAnimationView

/** Helpers for animation views. */
object AnimationViewUtils {
    /** Stops the view's animation so it can start over. */
    fun reset(view: LottieAnimationView) = view.cancelAnimation()
}
