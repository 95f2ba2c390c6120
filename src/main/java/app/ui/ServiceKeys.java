package app.ui;

/** Keys of values shared through a StateBag. */
public final class ServiceKeys {
    /** The key of the pair of values a screen provider is given. */
    public static final ContextKey key = new ContextKey();

    private ServiceKeys() {
    }
}
