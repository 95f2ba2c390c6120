package app.ui

/** Asks before a secret command runs: Run answers CONFIRMED, Help answers HELP; closing the dialog refuses. */
class ConfirmationContent(private val kind: Int, private val command: SecretCommand, private val executor: SecretCommandExecutor) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) {
        builder.setTitle("Run this secret command?")
        DialogBuilder2.setMessage(builder, "/" + command.text, 6)
        DialogBuilder2.setPrimaryButton(builder, "Run", null, true, true, null, ClickListener { it.result = DialogResult.CONFIRMED }, 0x22)
        DialogBuilder2.setNegativeButton(builder, "Help", true, ClickListener { it.result = DialogResult.HELP }, 4)
    }
}
