package app.ui;

import android.os.Build;

/** Build-time switches and platform levels the app reads. */
public final class DebugFlags {
    /** Debug features (the debug menu, extra checks); off in the shipped app. */
    public static boolean ENABLED = false;

    /** Messaging notifications report group conversations from API 28. */
    public static final boolean supportsGroupConversation = Build.VERSION.SDK_INT >= 28;

    /** API 34: typed parcelable reads and background-start modes of ActivityOptions. */
    public static final boolean newerPlatform = Build.VERSION.SDK_INT >= 34;

    private DebugFlags() {
    }
}
