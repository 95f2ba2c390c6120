/*
 * Turns UiCommand values into actions on the one edit text given at construction. Only
 * SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT does anything, and a null command does nothing.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Carries out UI commands on a toolbar's edit text. */
public final class UiDispatcher {
    private final EditText editText;

    public UiDispatcher(EditText editText) {
        this.editText = editText;
    }

    public void dispatch(UiCommand command) {
        if (command == UiCommand.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT) {
            // Focus comes first so that the edit text is the view the keyboard is shown for; the
            // flag 0 asks for no special show mode.
            editText.requestFocus();
            editText.getContext().getSystemService(InputMethodManager.class).showSoftInput(editText, 0);
        }
    }
}
