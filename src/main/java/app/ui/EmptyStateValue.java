package app.ui;

/** An empty state: a drawable and a string resource. */
public final class EmptyStateValue {
    public final int icon;
    public final int text;

    public EmptyStateValue(int icon, int text) {
        this.icon = icon;
        this.text = text;
    }
}
