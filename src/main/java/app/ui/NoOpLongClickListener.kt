package app.ui

import android.view.View

/** Takes no long click. */
class NoOpLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View) = false
}
