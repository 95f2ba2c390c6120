package app.ui

/** A question with its answer and a button that opens the link. */
class FaqItem(val index: Int, val question: String, val answer: String, val url: String, val buttonText: String) : ListEntry
