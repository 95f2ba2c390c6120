package app.ui;

/** The pro promotion, with its callbacks and the onboarding manager that owns it. */
public final class PromoController {
    public final Runnable onRefresh;
    public final Runnable onDismiss;
    public final Runnable onStatusChanged;
    public final OnboardingManager onboarding;

    public PromoController(Runnable onRefresh, Runnable onDismiss, Runnable onStatusChanged, OnboardingManager onboarding) {
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onStatusChanged = onStatusChanged;
        this.onboarding = onboarding;
    }
}
