/*
 * Serves byte ranges through a SegmentCache: cache() skips a range the cache already holds in
 * full, and otherwise streams it from upstream into the cache file for its key and start position;
 * read() then returns that file's bytes. The key is the spec's own key, or its URI text when that
 * key is null.
 */
package app.ui;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Reads ranges through a cache: what is not cached yet is fetched from upstream and cached. */
public final class CacheSource {
    private final SegmentCache cache;
    private final UpstreamSource upstream;

    public CacheSource(SegmentCache cache, UpstreamSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    /** The range's bytes, cached first. */
    public byte[] read(SourceSpec spec) throws IOException {
        cache(spec, new byte[8192]);
        return Files.readAllBytes(cache.fileFor(key(spec), spec.position).toPath());
    }

    /** Fetches the range into the cache through the buffer, unless all of it is cached. */
    public void cache(SourceSpec spec, byte[] buffer) throws IOException {
        String key = key(spec);
        // A range of unknown length (-1) never counts as cached, so it always goes on to upstream.
        if (spec.length != -1 && cache.getCachedBytes(spec.position, spec.length, key) == spec.length) {
            return;
        }
        if (upstream == null) {
            throw new IOException("Not cached: " + key);
        }
        // For example, length 20000 with the 8192-byte buffer reads at most 8192, 8192, then 3616
        // bytes; length -1 reads until the stream ends.
        long remaining = spec.length == -1 ? Long.MAX_VALUE : spec.length;
        try (InputStream in = upstream.open(spec); OutputStream out = new FileOutputStream(cache.fileFor(key, spec.position))) {
            int read;
            while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                if (Thread.interrupted()) {
                    throw new InterruptedIOException();
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
        }
        if (upstream.resourceLength != -1) {
            cache.setMetadata(key, upstream.resourceLength);
        }
    }

    private static String key(SourceSpec spec) {
        return spec.key != null ? spec.key : spec.uri.toString();
    }
}
