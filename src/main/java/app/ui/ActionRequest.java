package app.ui;

import android.content.Intent;

/** An intent's action and the callback to tell when it is done. */
public final class ActionRequest {
    public final Intent intent;
    public final ActionCallback callback;

    public ActionRequest(Intent intent, ActionCallback callback) {
        this.intent = intent;
        this.callback = callback;
    }
}
