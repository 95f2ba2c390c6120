package app.ui;

import android.view.View;

/** Counts the holders of a view's attachment; its listener follows the view's attach state. */
public final class AttachCounter {
    public int count;
    public final View.OnAttachStateChangeListener listener;

    public AttachCounter(int count, View.OnAttachStateChangeListener listener) {
        this.count = count;
        this.listener = listener;
    }
}
