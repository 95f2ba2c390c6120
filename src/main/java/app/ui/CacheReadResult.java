package app.ui;

/** The cached response a request is to use. */
public final class CacheReadResult {
    public final HttpResponse response;

    public CacheReadResult(HttpResponse response) {
        this.response = response;
    }
}
