package app.ui;

/** The response to store in the cache. */
public final class CacheWriteResult {
    public final HttpResponse response;

    public CacheWriteResult(HttpResponse response) {
        this.response = response;
    }
}
