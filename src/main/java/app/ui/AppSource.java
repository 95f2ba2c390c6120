package app.ui;

import android.content.pm.LauncherActivityInfo;

import java.util.List;

/** The apps the launcher shows. */
public interface AppSource {
    List<LauncherActivityInfo> loadApps();
}
