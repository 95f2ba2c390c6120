package app.ui;

import android.app.PendingIntent;

public final class PendingIntents {
    private PendingIntents() {
    }

    /** Names the package that made the intent, for logs. */
    public static String describe(PendingIntent intent) {
        return "PendingIntent(" + intent.getCreatorPackage() + ")";
    }
}
