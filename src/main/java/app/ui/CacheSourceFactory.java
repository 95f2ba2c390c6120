package app.ui;

/** Makes sources over a cache, each with its own upstream from the factory (none: cache only). */
public final class CacheSourceFactory {
    public final SegmentCache cache;
    public final UpstreamFactory upstreamFactory;

    public CacheSourceFactory(SegmentCache cache, UpstreamFactory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    /** The flags are unused. */
    public CacheSource createCacheSource(UpstreamSource upstream, int flags) {
        return new CacheSource(cache, upstream);
    }
}
