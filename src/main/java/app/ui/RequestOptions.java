package app.ui;

/** An image request's options; the cache strategy only passes them on. */
public final class RequestOptions {
}
