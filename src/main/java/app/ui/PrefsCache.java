package app.ui;

import android.content.SharedPreferences;

/** The Sesame integration's preferences and their editor, made once. */
public final class PrefsCache {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    private PrefsCache() {
    }
}
