/*
 * Finds the animation_view under rootView, optionally waits on the delayer and resets it, then
 * sets and plays the given Lottie animation.
 */
package app.ui

import android.view.View
import bitpit.launcher.R
import com.airbnb.lottie.LottieAnimationView

class LottieAnimationLoader(
    private val delayed: Boolean,
    private val delayer: Delayer,
    private val rootView: View,
    private val resetBeforeLoad: Boolean,
    private val onViewReady: (LottieAnimationView) -> Unit,
    private val animationResId: Int,
) {

    suspend fun load() {
        if (delayed) {
            delayer.delay()
        }

        val view = rootView.findViewById<LottieAnimationView>(R.id.animation_view)
        if (resetBeforeLoad) {
            AnimationViewUtils.reset(view)
        }
        // The callback runs before setAnimation, so it sees the view before the new animation is
        // loaded or playing.
        onViewReady(view)
        view.setAnimation(animationResId)
        view.playAnimation()
    }

}
