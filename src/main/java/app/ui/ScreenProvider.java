package app.ui;

import android.content.Context;

/** Provides a screen: its context, the listener of its negative action, and the two values it shows. */
public final class ScreenProvider {
    public final Context context;
    public final Listener negativeListener;
    public final Object first;
    public final Object second;

    public ScreenProvider(Context context, Listener negativeListener, Object first, Object second) {
        this.context = context;
        this.negativeListener = negativeListener;
        this.first = first;
        this.second = second;
    }
}
