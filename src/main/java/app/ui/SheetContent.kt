package app.ui

/** The feedback sheet: its button writes an email to the team. */
class SheetContent(private val kind: Int, private val flow: FeedbackFlow) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) {
        builder.setTitle("Feedback")
        DialogBuilder2.setMessage(builder, "Tell us what works and what does not.", 6)
        DialogBuilder2.setPrimaryButton(builder, "Send email", null, true, true, null, ClickListener { flow.sendEmail() }, 0x22)
    }
}
