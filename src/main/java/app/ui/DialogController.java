package app.ui;

import android.app.AlertDialog;

/** State of one shown dialog: its analytics tag and version, whether it may be dismissed, the shown dialog and its result. */
public final class DialogController {
    public String contentTag;
    public int contentVersion;
    public boolean dismissable = true;
    public AlertDialog dialog;
    public Object result;
}
