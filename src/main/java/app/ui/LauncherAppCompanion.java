package app.ui;

import android.content.Context;

/** The application's start: where the Sesame app is installed, starts its integration. */
public final class LauncherAppCompanion {
    private LauncherAppCompanion() {
    }

    public static void initialize(Context applicationContext) {
        if (PackageQueryHelper.getPackageInfo(applicationContext.getPackageManager(), "ninja.sesame.app.edge") != null) {
            SesameIntegration.initialize(applicationContext, null);
        }
    }
}
