package app.ui;

/** The item click listener a toolbar gives its menu view: value is the toolbar. */
public final class ToolbarListener {
    public final Object value;

    public ToolbarListener(Object value) {
        this.value = value;
    }
}
