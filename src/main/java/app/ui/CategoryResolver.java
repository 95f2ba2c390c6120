package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Finds the other launchable apps of an app category. */
public final class CategoryResolver {
    private final PackageManager packageManager;

    public CategoryResolver(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The packages of the launchable apps in the category, other than packageName, in query order. */
    public List<String> getRoutes(int category, String packageName) {
        ArrayList<String> routes = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(IntentResolver.mainIntentWithCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            String candidate = info.activityInfo.packageName;
            if (info.activityInfo.applicationInfo.category == category && !candidate.equals(packageName)) {
                routes.add(candidate);
            }
        }
        return routes;
    }
}
