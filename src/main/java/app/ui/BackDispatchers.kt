package app.ui

import android.view.View
import bitpit.launcher.R

object BackDispatchers {
    /** The popup owner of the layer that holds [view], or null outside one. */
    fun findOwner(view: View): PopupOwner? {
        var current: View? = view
        while (current != null) {
            (current.getTag(R.id.popup_owner) as? PopupOwner)?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}
