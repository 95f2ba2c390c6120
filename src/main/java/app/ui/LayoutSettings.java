package app.ui;

import android.content.SharedPreferences;

/** The home layout's stored settings. */
public final class LayoutSettings {
    public final SharedPreferences prefs;

    public LayoutSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
