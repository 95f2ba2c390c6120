package app.ui;

/** A row of the app settings that can be switched on or off. */
public class AppSettingsRow {
    public boolean enabled;
}
