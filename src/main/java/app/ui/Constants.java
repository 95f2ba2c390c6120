package app.ui;

/** Shared marker values. */
public final class Constants {
    /** Stands in a list for an entry that is not there yet. */
    public static final Object PLACEHOLDER = new Object();

    private Constants() {
    }
}
