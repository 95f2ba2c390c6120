package app.ui

import android.view.View

/** A haptic feedback constant (HapticFeedbackConstants), performed on a view. */
class FeedbackSpec(val constant: Int) {
    fun perform(view: View) = view.performHapticFeedback(constant)
}
