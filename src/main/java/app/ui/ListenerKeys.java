package app.ui;

/** Keys of values shared through a StateBag. */
public final class ListenerKeys {
    /** The key of the listener a screen's negative action calls. */
    public static final ContextKey negativeListener = new ContextKey();

    private ListenerKeys() {
    }
}
