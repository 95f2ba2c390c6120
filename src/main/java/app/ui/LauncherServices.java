package app.ui;

import android.content.Context;

/** The launcher's services, made with the application context. */
public final class LauncherServices {
    public final Context context;

    public LauncherServices(Context context) {
        this.context = context;
    }
}
