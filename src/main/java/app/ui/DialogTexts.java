package app.ui;

import android.content.Context;

/** Texts of a dialog read from resources while it is built. */
public final class DialogTexts {
    private DialogTexts() {
    }

    /** Sets the message (setMessage's flags) and returns the button text. */
    public static CharSequence buildText(Context context, int messageRes, DialogBuilder2 dialog, int flags, int buttonRes) {
        DialogBuilder2.setMessage(dialog, context.getText(messageRes), flags);
        return context.getText(buttonRes);
    }

    /** Sets the title and returns the message text. */
    public static CharSequence buildTextNoButton(Context context, int titleRes, DialogBuilder2 dialog, int messageRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }
}
