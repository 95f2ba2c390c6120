package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible

/** Follows a panel's reveal; kind 1: the container shows as it starts, and later moves of it animate. */
internal class RevealListener(private val kind: Int, private val panel: ReplyPanel) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> panel.replyContainer.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> panel.isPositionAnimating = true
        }
    }
}
