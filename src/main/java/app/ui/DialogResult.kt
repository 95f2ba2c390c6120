package app.ui

/** A confirmation dialog's answer; a dialog that is closed otherwise answers REFUSED. */
enum class DialogResult { CONFIRMED, HELP, REFUSED }
