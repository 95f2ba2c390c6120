/*
 * Wraps an android.os.Handler that is set once and handed back by get.
 */
package app.ui;

import android.os.Handler;

/** Holds a Handler. */
public final class HandlerHolder {
    private final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public Handler get() {
        return handler;
    }
}
