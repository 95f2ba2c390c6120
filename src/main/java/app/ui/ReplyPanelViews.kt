/*
 * Inflates the reply panel layout once into the popup layer and exposes its container, dismiss
 * frame, list, reply field and title icon; the root is added invisible, so it is measured and laid
 * out before a panel first shows it.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import bitpit.launcher.R
import bitpit.launcher.ui.ElasticDragDismissFrameLayout
import bitpit.launcher.ui.MaxLinearLayout

/** The panel's views, added to the popup layer invisible (so they are laid out) until a panel shows them. */
class ReplyPanelViews(layer: ViewGroup) {
    /**
     * attachToRoot is false, so the root is returned here and added in init after being hidden.
     */
    val root: View = LayoutInflater.from(layer.context).inflate(R.layout.reply_panel, layer, false)
    val container: MaxLinearLayout = root.findViewById(R.id.reply_container)
    val dismissFrame: ElasticDragDismissFrameLayout = root.findViewById(R.id.dismiss_frame)
    val recyclerView: RecyclerView = root.findViewById(R.id.reply_recycler_view)
    val replyEditText: EditText = root.findViewById(R.id.reply_edit_text)
    val titleIcon: Drawable? = layer.context.getDrawable(R.drawable.ic_ip_act_message)
    /**
     * Starts false; this class never changes it.
     */
    var isInUse = false

    init {
        root.isInvisible = true
        layer.addView(root)
    }
}
