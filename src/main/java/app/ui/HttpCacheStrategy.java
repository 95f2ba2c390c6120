package app.ui;

import kotlin.coroutines.Continuation;

/** Decides what an image request reads from the HTTP cache and what it writes back. */
public interface HttpCacheStrategy {
    CacheReadResult createResponse(HttpResponse cachedResponse, HttpRequest request);

    /** Suspending: gives the CacheWriteResult (or the suspension marker). */
    Object handleResponse(HttpResponse cachedResponse, HttpRequest request, HttpResponse networkResponse,
            RequestOptions options, Continuation continuation);
}
