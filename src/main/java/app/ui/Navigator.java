package app.ui;

import android.content.Context;
import android.content.Intent;

/** Opens the screen a prompt's button names: a system settings action or one of the app's own. */
public final class Navigator {
    /** Prefix of the actions of the app's own screens. */
    public static final String APP = "bitpit.launcher.action.";

    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    public void open(String action) {
        context.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
