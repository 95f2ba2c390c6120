/*
 * Holds one fixed ComponentName for the launcher's home activity, built from constant package and
 * class names.
 */
package app.ui;

import android.content.ComponentName;

/** The launcher's own activity. */
public final class LauncherIdentity {
    public static final ComponentName componentName = new ComponentName("bitpit.launcher", "bitpit.launcher.ui.HomeActivity");

    private LauncherIdentity() {
    }
}
