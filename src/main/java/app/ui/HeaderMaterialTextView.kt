package app.ui

import android.content.Context
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView

/** The panel's header text, whose leading inline icon can anchor a popup. */
class HeaderMaterialTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    /** The bounds of the text's first inline icon in this view, or null without one. */
    val iconBounds: Rect?
        get() {
            val spans = (text as? Spanned)?.getSpans(0, text.length, ImageSpan::class.java)
            val bounds = spans?.firstOrNull()?.drawable?.bounds ?: return null
            return Rect(bounds).apply { offset(totalPaddingLeft, totalPaddingTop) }
        }
}
