package app.ui;

import android.provider.Settings;
import android.view.View;

import bitpit.launcher.themes.NoThemesActivity;
import bitpit.launcher.ui.HomeActivity;

/**
 * The action buttons of the onboarding prompts: "got it" marks the prompt shown, the others open what they name. A
 * button whose topic the app holds nothing for (redeem invite, right alphabet) marks its prompt shown.
 */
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
            case 3:
                manager.navigator.open(PurchaseActivity.class);
                break;
            case 1:
                manager.setFlag(true, 131072L);
                break;
            case 2:
                manager.navigator.open(NoThemesActivity.class);
                break;
            case 4:
                manager.navigator.open(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                break;
            case 5:
                manager.setFlag(true, 32L);
                break;
            case 6:
                manager.setFlag(true, 1048576L);
                break;
            case 7:
                manager.navigator.openTips((HomeActivity) view.getContext());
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
