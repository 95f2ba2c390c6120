package app.ui;

/** Where the message hub's empty state is kept. */
public final class EmptyStateRegistry {
    public final EmptyStateHolder holder = new EmptyStateHolder();
}
