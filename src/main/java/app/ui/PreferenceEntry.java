package app.ui;

import android.os.Handler;

/** A preference on a screen, changed on its handler's thread. */
public final class PreferenceEntry {
    public final Handler handler;
    public int changeCount;

    public PreferenceEntry(Handler handler) {
        this.handler = handler;
    }

    /** Marks the shown value as changed. */
    public void notifyChanged() {
        changeCount++;
    }
}
