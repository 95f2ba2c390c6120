package app.ui;

import android.provider.Settings;
import android.view.View;

/** The action buttons of the onboarding prompts: "got it" marks the prompt shown, the others open what they name. */
public final class OnboardingSecondaryCallback implements View.OnClickListener {
    public final OnboardingManager manager;
    public final int index;

    public OnboardingSecondaryCallback(OnboardingManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                manager.navigator.open(Navigator.APP + "PRO");
                break;
            case 1:
                manager.navigator.open(Navigator.APP + "REDEEM_INVITE");
                break;
            case 2:
            case 3:
                manager.navigator.open(Navigator.APP + "THEMES");
                break;
            case 4:
                manager.navigator.open(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                break;
            case 5:
                manager.setFlag(true, 32L);
                break;
            case 6:
                manager.navigator.open(Navigator.APP + "RIGHT_ALPHABET");
                break;
            case 7:
                manager.navigator.open(Navigator.APP + "TIPS");
                break;
            case 8:
                manager.setFlag(true, 128L);
                break;
            case 12:
                manager.setFlag(true, 256L);
                break;
            case 13:
                manager.setFlag(true, 512L);
                break;
            case 14:
                manager.navigator.open(Settings.ACTION_SETTINGS);
                break;
        }
    }
}
