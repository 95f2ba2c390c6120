package app.ui;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** A value of a session's crash metadata, marked while its change is not written yet. */
public final class PendingRequest {
    public final AtomicMarkableReference state = new AtomicMarkableReference<>(null, false);
    public final CacheCallback callback;
    public final String key;

    public PendingRequest(CacheCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }
}
