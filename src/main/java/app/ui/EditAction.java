package app.ui;

/** Asks to edit what a host shows; source is where the request came from. */
public final class EditAction {
    public final EmptyStateHost host;
    public final EmptyStateHost source;

    public EditAction(EmptyStateHost host, EmptyStateHost source) {
        this.host = host;
        this.source = source;
    }
}
