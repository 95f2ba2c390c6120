package app.ui;

/** Downloads one segment into the cache through its data source and buffer. */
public final class SegmentRunnable extends InterruptibleTask {
    public final Segment segment;
    public final CacheSource dataSource;
    public final byte[] buffer;

    /** The progress listener is unused. */
    public SegmentRunnable(Segment segment, CacheSource dataSource, Object progressListener, byte[] buffer) {
        this.segment = segment;
        this.dataSource = dataSource;
        this.buffer = buffer;
    }

    @Override
    protected void doWork() throws Exception {
        dataSource.cache(segment.spec, buffer);
    }
}
