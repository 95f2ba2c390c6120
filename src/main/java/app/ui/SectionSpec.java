package app.ui;

/** A section of a settings screen: key, title, description, icon and the action it runs when chosen. */
public final class SectionSpec {
    public final String key;
    public int titleRes;
    public int descriptionRes;
    public int iconRes;
    public OffsetSource action;

    public SectionSpec(String key) {
        this.key = key;
    }
}
