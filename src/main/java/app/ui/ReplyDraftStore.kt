package app.ui

/** Keeps the one unsent reply draft from one panel to the next. */
class ReplyDraftStore {
    var savedDraft: ReplyDraft? = null
}
