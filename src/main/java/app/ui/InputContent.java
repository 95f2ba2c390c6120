/*
 * Fills an input dialog's content view when invoke runs: message, input type and starting text.
 * When autoEnable is set, it also registers itself as the field's TextWatcher. From then on, each
 * edit re-evaluates the text and enables or disables the tagged button, so invoke must run before
 * any typing can update the button.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bitpit.launcher.R;

/**
 * Binds dialog_content_text_input: the message above the field, the field's input type and text;
 * with autoEnable the button tagged buttonTag is enabled only while the text is valid (non-empty
 * without a validator).
 */
public final class InputContent implements SuspendFunction2, TextWatcher {
    private final int inputType;
    private final InputValidator validator;
    private final CharSequence text;
    private final CharSequence message;
    private final boolean autoEnable;
    private final String buttonTag;
    /**
     * Null until invoke finds it. It also stays null when autoEnable is off or no view carries the
     * tag, and then edits leave the button alone.
     */
    private Button button;

    public InputContent(int inputClass, ClickListener cancel, int typeFlags, InputValidator validator, ClickListener okCallback,
            CharSequence text, String key, CharSequence message, Object continuation, boolean autoEnable, String buttonTag) {
        // Combines the input class and variation flags with a bitwise OR. For example,
        // TYPE_CLASS_TEXT (1) with TYPE_TEXT_VARIATION_PASSWORD (128) gives 129.
        this.inputType = inputClass | typeFlags;
        this.validator = validator;
        this.text = text;
        this.message = message;
        this.autoEnable = autoEnable;
        this.buttonTag = buttonTag;
    }

    @Override
    public void invoke(DialogController controller, Object value) {
        View content = (View) value;
        TextView messageView = content.findViewById(R.id.dialog_input_message);
        messageView.setText(message);
        // GONE rather than INVISIBLE, so a null message takes no space above the field.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        EditText input = content.findViewById(R.id.dialog_input);
        input.setInputType(inputType);
        if (autoEnable) {
            // Searches the whole window's decor view, because the dialog's buttons sit outside the
            // content view passed in.
            button = controller.dialog.getWindow().getDecorView().findViewWithTag(buttonTag);
            input.addTextChangedListener(this);
        }
        // Runs after the listener is attached, so the starting text fires afterTextChanged and
        // sets the button's first state. For example, empty text with no validator disables the
        // button right away.
        input.setText(text);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (button != null) {
            // With no validator, any non-empty text counts as valid. A single character enables
            // the button, and clearing the field disables it again.
            button.setEnabled(validator == null ? s.length() > 0 : validator.isValid(s));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
