package app.ui;

/** A request for an icon provider's status. */
public interface StatusQuery {
}
