/*
 * Shows a focusable popup window with an app's icon above its title, both wrapping their content.
 * Each call to show first runs build, which fills the views through updateIcon and updateTitle. It
 * then places the window at the anchor's on-screen corner, shifted by origin.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A small popup with an app's icon and title, shown at [origin] in the anchor view; [build] fills it in. */
class AppInfoAnchorPopup(context: Context, private val origin: Point?, private val build: (AppInfoAnchorPopup) -> Unit) {
    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    val window = PopupWindow(LinearLayout(context).apply {
        addView(iconView)
        addView(titleView)
    }, WRAP_CONTENT, WRAP_CONTENT, true)

    fun updateIcon(key: String, icon: Drawable) {
        iconView.tag = key
        iconView.setImageDrawable(icon)
    }

    fun updateTitle(title: CharSequence) {
        titleView.text = title
    }

    fun show(anchor: View) {
        build(this)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // With the anchor at (100, 400) on screen and origin (20, -30), the window opens at (120,
        // 370); a null origin adds nothing.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (origin?.x ?: 0), location[1] + (origin?.y ?: 0))
    }
}
