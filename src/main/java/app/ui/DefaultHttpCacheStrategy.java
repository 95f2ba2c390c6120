/*
 * HTTP cache policy that serves a cached response unchanged on read and decides what to write back
 * after a network reply. A 304 Not Modified with a cached copy yields the network response
 * carrying merged headers, cached ones overlaid by fresh ones. Any other status, or no cached
 * copy, passes the network response through untouched.
 */
package app.ui;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DefaultHttpCacheStrategy implements HttpCacheStrategy {
    @Override
    public final CacheReadResult createResponse(HttpResponse cachedResponse, HttpRequest request) {
        return new CacheReadResult(cachedResponse);
    }

    @Override
    public final Object handleResponse(HttpResponse cachedResponse, HttpRequest request, HttpResponse networkResponse, RequestOptions options, kotlin.coroutines.Continuation continuation) {
        // For example, a 200 replaces the cached entry outright, and a 304 with nothing cached is
        // passed on as received.
        if (networkResponse.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED || cachedResponse == null) {
            return new CacheWriteResult(networkResponse);
        }
        // Not modified: merge the cached headers with the fresh ones, the fresh ones win.
        HttpHeaders cachedHeaders = cachedResponse.headers;
        HttpHeaders networkHeaders = networkResponse.headers;
        Map headerMap = cachedHeaders.map;
        // LinkedHashMap keeps the cached header order, and network headers go in after under
        // lowercased names, replacing any entry with the same key.
        LinkedHashMap mergedHeaders = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            // Value lists are copied so the merged map shares no list with either response.
            mergedHeaders.put(entry.getKey(), new ArrayList((Collection) entry.getValue()));
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) networkHeaders.map).entrySet()) {
            String name = (String) entry2.getKey();
            String lowerCase = name.toLowerCase(Locale.ROOT);
            mergedHeaders.put(lowerCase, new ArrayList((Collection) entry2.getValue()));
        }
        HttpHeaders headers = new HttpHeaders(java.util.Collections.unmodifiableMap(mergedHeaders));
        return new CacheWriteResult(HttpResponse.copyWithDefaults(networkResponse, headers, 39));
    }
}
