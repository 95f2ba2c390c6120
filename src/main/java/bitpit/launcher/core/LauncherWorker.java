package bitpit.launcher.core;

import android.content.Context;

/** Background work of the launcher, run with the application context. */
public class LauncherWorker {
    public final Context appContext;

    public LauncherWorker(Context appContext) {
        this.appContext = appContext;
    }
}
