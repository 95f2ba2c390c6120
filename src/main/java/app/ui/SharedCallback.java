package app.ui;

import android.provider.Settings;
import android.view.View;

/**
 * The action buttons of the pro, wellbeing, hide-apps and notification prompts: each opens what it names. The
 * hide-apps button, whose topic the app holds nothing for, marks its prompt shown.
 */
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
            case 18:
            case 20:
            case 21:
                manager.navigator.open(PurchaseActivity.class);
                break;
            case 17:
                manager.setFlag(true, 8L);
                break;
            case 19:
                manager.navigator.showWellbeingResearch(manager);
                break;
            case 22:
                manager.navigator.signIn();
                break;
            case 23:
                manager.navigator.open(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                break;
        }
    }
}
