package app.ui;

import android.content.ComponentName;
import android.os.UserHandle;

/** An app's activity and the profile it belongs to. */
public final class AppKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public AppKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }
}
