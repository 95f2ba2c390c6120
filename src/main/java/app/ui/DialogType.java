package app.ui;

import bitpit.launcher.R;

/** The dialogs a DialogRequest shows: title and message. */
public enum DialogType {
    UNINSTALL_DIALOG(R.string.uninstall_dialog_title, R.string.uninstall_dialog_message);

    public final int titleRes;
    public final int messageRes;

    DialogType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
