package app.ui;

/** The pro promotion of the onboarding manager that owns it; the app shows no promotion, so it keeps nothing. */
public final class PromoController {
    public PromoController(Runnable onRefresh, Runnable onDismiss, Runnable onStatusChanged, OnboardingManager onboarding) {
    }
}
