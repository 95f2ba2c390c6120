package app.ui

import android.widget.EditText

object EditTexts {
    /** The field's text as a string, null when it has none. */
    @JvmStatic
    fun stringOf(editText: EditText): String? = editText.text?.toString()
}
