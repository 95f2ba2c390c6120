package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import bitpit.launcher.notification.NotificationListener;

import java.util.Arrays;

/** The user's settings that the onboarding prompts read. */
public final class AppSettings {
    /** Whether the launcher's notifications are on. */
    public boolean notificationsEnabled;

    public AppSettings() {
    }

    /** Notifications are on once the user has granted the app's notification listener access. */
    public AppSettings(Context context) {
        String granted = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        notificationsEnabled = granted != null && Arrays.asList(granted.split(":"))
                .contains(new ComponentName(context, NotificationListener.class).flattenToString());
    }
}
