package app.ui;

/** The user's settings that the onboarding prompts read. */
public final class AppSettings {
    /** Whether the launcher's notifications are on. */
    public boolean notificationsEnabled;
}
