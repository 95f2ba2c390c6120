package app.ui

import bitpit.launcher.R

/** A dialog of a title, a text and an OK button. */
class TextContent(private val kind: Int, private val title: CharSequence, private val text: CharSequence?) : (DialogBuilder2) -> Unit {
    override fun invoke(builder: DialogBuilder2) {
        builder.setTitle(title)
        DialogBuilder2.setMessage(builder, text, 6)
        // 0x62: no secondary text, the default tag and no listener: the button only closes the dialog.
        DialogBuilder2.setPrimaryButton(builder, builder.context.getText(R.string.button_okay), null, true, true, null, null, 0x62)
    }
}
