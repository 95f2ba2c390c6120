package app.ui;

/** Holds the app's controllers; the onboarding manager attaches to it as the prompt refresher. */
public class ControllerProvider {
    /** Told when remote flags change (RemoteConfigStore.put); null until a manager attaches. */
    public PromptRefresher refresher;

    public static void attach(ControllerProvider provider, PromptRefresher refresher) {
        provider.refresher = refresher;
    }
}
