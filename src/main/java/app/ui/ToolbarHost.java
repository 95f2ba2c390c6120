package app.ui;

import android.widget.EditText;

/** A screen with a toolbar whose edit text takes UI commands. */
public final class ToolbarHost {
    public final UiDispatcher dispatcher;

    public ToolbarHost(EditText editText) {
        this.dispatcher = new UiDispatcher(editText);
    }
}
