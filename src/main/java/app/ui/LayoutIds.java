package app.ui;

/** The id of the view a screen provider's content is laid out in. */
public final class LayoutIds {
    public static int id;

    private LayoutIds() {
    }
}
