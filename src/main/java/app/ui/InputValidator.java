package app.ui;

/** Accepts or rejects the text of a dialog's input field. */
public interface InputValidator {
    boolean isValid(CharSequence text);
}
