/*
 * Holds the manifest spec, chosen stream keys, cache and executor of a segment download, with
 * helpers that run the manifest task, copy a manifest's segment list, drop a tracked runnable and
 * merge contiguous segments. The cache comes from the source factory. A spec's cache key is its
 * key or, when that is null, its URI string.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/** A download of a manifest's segments (of the given streams; none: all) into a cache, on an executor. */
public final class SegmentDownloadJob {
    public final SourceSpec manifestSpec;
    public final ArrayList streamKeys;
    public final CacheSourceFactory sourceFactory;
    public final SegmentCache cache;
    public final Executor executor;
    public final ManifestParser manifestParser = new ManifestParser();
    public final ArrayList activeRunnables = new ArrayList();
    public final Function1<SourceSpec, String> cacheKeyFactory = spec -> spec.key != null ? spec.key : spec.uri.toString();

    public SegmentDownloadJob(SourceSpec manifestSpec, ArrayList streamKeys, CacheSourceFactory sourceFactory, Executor executor) {
        this.manifestSpec = manifestSpec;
        this.streamKeys = streamKeys;
        this.sourceFactory = sourceFactory;
        this.cache = sourceFactory.cache;
        this.executor = executor;
    }

    public Object runTask(ManifestLoadTask task) throws Exception {
        return task.call();
    }

    public ArrayList getSegments(CacheSource dataSource, Manifest manifest) {
        return new ArrayList<>(manifest.segments);
    }

    public void removeActiveRunnable(int index) {
        synchronized (activeRunnables) {
            activeRunnables.remove(index);
        }
    }

    /** Joins each segment to the one before it when both have the same cache key and known, adjoining ranges. */
    public static void mergeSegments(ArrayList segments, Function1<SourceSpec, String> cacheKeyFactory) {
        // Walking backward lets removing index i leave the earlier indexes in place, and lets a
        // merged segment absorb the next one again: on one key, 0+100, 100+50, 150+50 collapse
        // into 0+200, keeping the first segment's stream and start time.
        for (int i = segments.size() - 1; i > 0; i--) {
            Segment previous = (Segment) segments.get(i - 1);
            SourceSpec a = previous.spec;
            SourceSpec b = ((Segment) segments.get(i)).spec;
            // A length of -1 is unknown, so such a range is never joined.
            if (a.length != -1 && b.length != -1 && a.position + a.length == b.position
                    && cacheKeyFactory.invoke(a).equals(cacheKeyFactory.invoke(b))) {
                segments.set(i - 1, new Segment(previous.stream, previous.startTime, new SourceSpec(a.uri, a.position, a.length + b.length, a.key)));
                segments.remove(i);
            }
        }
    }
}
