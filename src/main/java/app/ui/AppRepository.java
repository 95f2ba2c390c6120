package app.ui;

import android.content.pm.LauncherActivityInfo;

import java.util.List;

public interface AppRepository extends AppSource {
    /** The launchable activities of every profile. */
    List<LauncherActivityInfo> getAllApps();

    /** The activity of the key, or null when it is not installed. */
    LauncherActivityInfo getHolder(AppKey appKey);
}
