package app.ui;

/** Keys of values shared through a StateBag. */
public final class ContextKeys {
    /** The key of the Context a node works in. */
    public static final ContextKey context = new ContextKey();

    private ContextKeys() {
    }
}
