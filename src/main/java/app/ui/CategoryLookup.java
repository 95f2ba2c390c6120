package app.ui;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;

/** Looks up the routes of an app's category, for a target activity. */
public final class CategoryLookup {
    public final CategoryResolver resolver;
    public final ApplicationInfo appInfo;
    public final ActivityInfo target;

    public CategoryLookup(CategoryResolver resolver, ApplicationInfo appInfo, ActivityInfo target) {
        this.resolver = resolver;
        this.appInfo = appInfo;
        this.target = target;
    }
}
