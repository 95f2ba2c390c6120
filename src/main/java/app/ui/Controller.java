package app.ui;

import android.os.Handler;
import android.os.Looper;

/** Runs a controller's steps one after another on its looper. */
public final class Controller extends Handler {
    public Controller(Looper looper) {
        super(looper);
    }
}
