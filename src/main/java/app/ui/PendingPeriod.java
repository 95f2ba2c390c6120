package app.ui;

/**
 * A period asked for before its source could create it. It keeps the request and, once bound,
 * forwards to the period the source creates.
 */
public final class PendingPeriod implements ResourceScheduler, PrepareCallback {
    public final PeriodId periodId;
    public final BufferAllocator allocator;
    public final long startPositionUs;
    /** The position to prepare at instead of the start, or UNSET. */
    public long seekPositionUs = TimeHolder.UNSET;
    public PlaybackSource source;
    public ResourceScheduler mediaPeriod;
    private PrepareCallback callback;

    public PendingPeriod(PeriodId periodId, BufferAllocator allocator, long startPositionUs) {
        this.periodId = periodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
    }

    private long preparePositionUs() {
        return seekPositionUs != TimeHolder.UNSET ? seekPositionUs : startPositionUs;
    }

    /** Has the source create its period under id, and prepares it if this one was asked to prepare. */
    public void bind(PeriodId id) {
        mediaPeriod = source.createPeriod(id, allocator, preparePositionUs());
        if (callback != null) {
            mediaPeriod.prepare(this, preparePositionUs());
        }
    }

    @Override
    public void prepare(PrepareCallback callback, long position) {
        this.callback = callback;
        if (mediaPeriod != null) {
            mediaPeriod.prepare(this, preparePositionUs());
        }
    }

    @Override
    public void onPrepared(ResourceScheduler period) {
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowError() {
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowError();
        }
    }

    @Override
    public long seekTo(long position) {
        return mediaPeriod.seekTo(position);
    }

    @Override
    public GroupArray getGroups() {
        return mediaPeriod.getGroups();
    }

    @Override
    public long readPosition() {
        return mediaPeriod.readPosition();
    }

    @Override
    public void discardBefore(long position) {
        mediaPeriod.discardBefore(position);
    }

    @Override
    public long getAdjustedPosition(long position, SeekOptions options) {
        return mediaPeriod.getAdjustedPosition(position, options);
    }

    @Override
    public void reset() {
        mediaPeriod.reset();
    }

    @Override
    public long computeWeight(Selection[] selections, boolean[] retainFlags, DataStream[] streams, boolean[] resetFlags, long position) {
        return mediaPeriod.computeWeight(selections, retainFlags, streams, resetFlags, position);
    }
}
