package app.ui;

import android.os.Handler;

/** Posts work to a handler's thread. */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
