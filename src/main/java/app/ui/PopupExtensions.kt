package app.ui

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** Put between the header's icon and its title. */
private const val INLINE_SPACER = "\u2009"

/** Appends [icon] as an inline image, then the spacer; nothing without an icon. */
fun SpannableStringBuilder.appendTitleIcon(icon: Drawable?) {
    if (icon != null) {
        SpanHelper.appendDrawable(this, null, icon, null, true)
        append(INLINE_SPACER)
    }
}

/** The text without inline spacers. */
fun CharSequence.ignoreInlineSpacer(): CharSequence = toString().replace(INLINE_SPACER, "")

fun Rect.bottomCenter() = Point(centerX(), bottom)

/** Receives Unit at each pre-draw of the view's window; closing or cancelling it stops listening. */
fun View.doOnPreDrawAsFlow(): ReceiveChannel<Unit> {
    val channel = Channel<Unit>(Channel.CONFLATED)
    val observer = viewTreeObserver
    val listener = ViewTreeObserver.OnPreDrawListener {
        channel.trySend(Unit)
        true
    }
    observer.addOnPreDrawListener(listener)
    channel.invokeOnClose {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        }
    }
    return channel
}
