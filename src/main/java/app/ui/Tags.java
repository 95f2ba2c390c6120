package app.ui;

/** Tags that a match is reported with. */
public final class Tags {
    /** The tag of a match that ObjectHolder records. */
    public static final Object TARGET = new Object();

    private Tags() {
    }
}
