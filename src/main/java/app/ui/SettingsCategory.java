package app.ui;

/** The categories that settings pages are listed under. */
public enum SettingsCategory {
    HELP_AND_FEEDBACK
}
