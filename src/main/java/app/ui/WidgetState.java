package app.ui;

/** Whether the widgets are enabled. */
public final class WidgetState {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
