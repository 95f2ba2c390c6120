package app.ui;

import android.widget.EditText;

import bitpit.launcher.R;

/** The input dialog's OK button (index 17): the typed text becomes the result, then okCallback runs. */
public final class InputWatcher implements ClickListener {
    private final ClickListener okCallback;

    public InputWatcher(ClickListener okCallback, Object continuation, int index) {
        this.okCallback = okCallback;
    }

    @Override
    public void onClick(DialogController controller) {
        EditText input = controller.dialog.findViewById(R.id.dialog_input);
        controller.result = input.getText().toString();
        if (okCallback != null) {
            okCallback.onClick(controller);
        }
    }
}
