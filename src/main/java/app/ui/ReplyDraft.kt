package app.ui

/** Unsent reply text, the key of the panel it was written in, and when it was kept. */
class ReplyDraft {
    var key: String? = null
    var timestamp = 0L
    var text: String? = null
}
