package app.ui;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** A named key-value map of a session's crash metadata, marked while its change is not written yet. */
public final class ResultCache {
    /** The queued write, cleared when it runs. */
    public final AtomicReference pendingRef = new AtomicReference<>();
    public final AtomicMarkableReference entries = new AtomicMarkableReference<>(new CacheEntry(), false);
    public final PendingRequest request;
    public final String key;

    public ResultCache(PendingRequest request, String key) {
        this.request = request;
        this.key = key;
    }
}
