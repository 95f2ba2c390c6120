package app.ui

/** Hands a back press to the callback added last; false when there is none. */
class BackDispatcher {
    val callbacks = ArrayList<ReplyBackCallback>()

    fun addCallback(callback: ReplyBackCallback) {
        callbacks += callback
        callback.dispatcher = this
    }

    fun onBackPressed(): Boolean {
        val callback = callbacks.lastOrNull() ?: return false
        callback.handleOnBackPressed()
        return true
    }
}
