package app.ui

/** Back on a panel: closes the inline reply when one is open, else the panel. */
class ReplyBackCallback(private val state: ReplyPanelState, private val popup: AnchoredPopup) {
    var dispatcher: BackDispatcher? = null

    fun handleOnBackPressed() {
        if (state.activeReply.value != null) {
            state.activeReply.value = null
        } else {
            popup.dismiss()
        }
    }

    fun detach() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}
