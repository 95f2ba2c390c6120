/*
 * Receives LauncherApps package events and forwards each affected package name to the
 * integration's syncWithPackage, using the stored context. The user handle and the replacing flag
 * are ignored, so a package reported for two profiles is synced twice.
 */
package app.ui;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

/** Syncs Sesame with each package that is added, changed, removed or made (un)available. */
public final class LauncherCallback extends LauncherApps.Callback {
    private final Context context;

    public LauncherCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        SesameIntegration.syncWithPackage(context, packageName);
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        SesameIntegration.syncWithPackage(context, packageName);
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        SesameIntegration.syncWithPackage(context, packageName);
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        // Each name in the batch is synced on its own, in array order. An empty array syncs
        // nothing.
        for (String packageName : packageNames) {
            SesameIntegration.syncWithPackage(context, packageName);
        }
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        // Unavailable packages take the same path as available ones, so the sync is not told which
        // event fired.
        onPackagesAvailable(packageNames, user, replacing);
    }
}
