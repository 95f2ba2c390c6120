/*
 * Serves launchable activities from the inherited LauncherAppsSource, and finds a single activity
 * for a key through LauncherApps. loadApps and getAllApps give the same list: the first element of
 * what loadActivities returns.
 */
package app.ui;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.List;

public class AppRepositoryImpl extends AppsRepository implements AppRepository {
    public AppRepositoryImpl(Context context) {
        super(context);
    }

    @Override
    public List<LauncherActivityInfo> getAllApps() {
        return getLauncherAppsSource().loadActivities().getFirst();
    }

    @Override
    public List<LauncherActivityInfo> loadApps() {
        return getAllApps();
    }

    @Override
    public LauncherActivityInfo getHolder(AppKey appKey) {
        LauncherApps launcherApps = getContext().getSystemService(LauncherApps.class);
        // Only the key's package is listed, in the key's profile, then matched on the full
        // component name; no match returns null.
        for (LauncherActivityInfo info : launcherApps.getActivityList(appKey.componentName.getPackageName(), appKey.user)) {
            if (info.getComponentName().equals(appKey.componentName)) {
                return info;
            }
        }
        return null;
    }
}
