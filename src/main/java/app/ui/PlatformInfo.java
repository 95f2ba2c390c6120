package app.ui;

import android.os.Build;

/** The device the app runs on. */
public final class PlatformInfo {
    public static final String name = Build.MODEL;

    private PlatformInfo() {
    }
}
