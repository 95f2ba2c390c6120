package app.ui;

/** Controls a preference's screen entry. */
public final class PreferenceController {
    public final PreferenceEntry preference;

    public PreferenceController(PreferenceEntry preference) {
        this.preference = preference;
    }
}
