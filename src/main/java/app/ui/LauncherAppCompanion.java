package app.ui;

import android.content.Context;

/** The application's start: keeps the application context and, where the Sesame app is installed, starts its integration. */
public final class LauncherAppCompanion {
    public static volatile Context context;

    private LauncherAppCompanion() {
    }

    public static void initialize(Context applicationContext) {
        context = applicationContext;
        if (PackageQueryHelper.getPackageInfo(applicationContext.getPackageManager(), "ninja.sesame.app.edge") != null) {
            SesameIntegration.initialize(applicationContext, null);
        }
    }
}
