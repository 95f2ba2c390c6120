package app.ui;

/** An image loader's HTTP request; the cache strategy only passes it on. */
public final class HttpRequest {
}
