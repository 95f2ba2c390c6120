package app.ui;

import android.provider.Settings;
import android.view.View;

/** The action buttons of the pro, wellbeing, hide-apps and notification prompts: each opens what it names. */
public final class SharedCallback implements View.OnClickListener {
    public final int index;
    public final OnboardingManager manager;

    public SharedCallback(int index, OnboardingManager manager) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 16:
                manager.navigator.open(Navigator.APP + "CALENDAR");
                break;
            case 17:
                manager.navigator.open(Navigator.APP + "HIDE_APPS");
                break;
            case 18:
                manager.navigator.open(Navigator.APP + "WEATHER");
                break;
            case 19:
                manager.navigator.open(Navigator.APP + "WELLBEING_RESEARCH");
                break;
            case 20:
                manager.navigator.open(Navigator.APP + "MEDIA");
                break;
            case 21:
                manager.navigator.open(Navigator.APP + "ICON_ASSISTANT");
                break;
            case 22:
                manager.navigator.open(Navigator.APP + "LINK_EMAIL");
                break;
            case 23:
                manager.navigator.open(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                break;
        }
    }
}
