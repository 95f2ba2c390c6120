package app.ui;

/** A state kept from an earlier load. */
public final class CachedState {
}
