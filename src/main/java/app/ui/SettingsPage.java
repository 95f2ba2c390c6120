package app.ui;

import bitpit.launcher.settings.SettingsActivity;

/** A page of the settings: its key, its category and the screen it builds. */
public abstract class SettingsPage {
    public final SettingsContext context;
    public final String key;

    protected SettingsPage(SettingsContext context, String key) {
        this.context = context;
        this.key = key;
    }

    public abstract SettingsCategory getCategory();

    public abstract Screen createScreen(SettingsActivity activity, ScreenBuilder parent);
}
