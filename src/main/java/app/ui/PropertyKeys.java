package app.ui;

/** The animated properties that can be given override values. */
public final class PropertyKeys {
    public static final Object PATH_CHANGED = "path";

    private PropertyKeys() {
    }
}
