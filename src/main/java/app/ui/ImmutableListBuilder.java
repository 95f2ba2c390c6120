package app.ui;

/** Builder of immutable lists; the app only names the shared one. */
public final class ImmutableListBuilder {
}
