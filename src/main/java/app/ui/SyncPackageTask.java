/*
 * Runs in the background as an AsyncTask. It collects the class names of the package's launchable
 * activities for the current user and hands them, with the package name, to the bridge that
 * SesameIntegration holds. Any throwable along the way goes to ErrorReporter rather than ending
 * the task, including a failing lookup or a failing cast of the bridge.
 */
package app.ui;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.AsyncTask;
import android.os.Process;

import java.util.ArrayList;

/** Tells Sesame a package's current launchable activities; none once it is removed. */
public final class SyncPackageTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String packageName;

    public SyncPackageTask(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            ArrayList<String> activities = new ArrayList<>();
            // Only the calling process's own user profile is queried, so activities in other
            // profiles are not listed.
            for (LauncherActivityInfo info : context.getSystemService(LauncherApps.class).getActivityList(packageName, Process.myUserHandle())) {
                activities.add(info.getComponentName().getClassName());
            }
            ((SesameBridgeProxy) SesameIntegration.bridge).syncPackage(packageName, activities);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return null;
    }
}
