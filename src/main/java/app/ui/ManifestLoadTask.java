/*
 * Reads the spec's bytes through the cache source, then parses them against the spec's uri so
 * relative segment uris resolve against it. The job argument is not kept.
 */
package app.ui;

import java.util.concurrent.Callable;

/** Loads and parses a download's manifest. */
public final class ManifestLoadTask implements Callable<Object> {
    private final CacheSource dataSource;
    private final ManifestParser parser;
    private final SourceSpec spec;

    public ManifestLoadTask(SegmentDownloadJob job, CacheSource dataSource, ManifestParser parser, SourceSpec spec) {
        this.dataSource = dataSource;
        this.parser = parser;
        this.spec = spec;
    }

    @Override
    public Object call() throws Exception {
        return parser.parse(spec.uri, dataSource.read(spec));
    }
}
