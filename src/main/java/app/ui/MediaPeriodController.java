/*
 * Wraps a playback source as one that shows a placeholder timeline until the real one arrives. A
 * period created before then is held as pending and triggers a single prepareSource call. When
 * updateSource delivers the timeline, the pending period's start is resolved against it and
 * clamped by trySeekTo. Its id is then bound, with the placeholder uid swapped for the real period
 * uid. createPeriod and adjustPosition translate between these two uids, and reset clears the
 * started and load flags so the cycle can run again.
 */
package app.ui;

import android.util.Pair;

public final class MediaPeriodController extends MediaPeriodBase {
    /**
     * True only when the caller allows it and the source is live; in that case maybeStartLoading
     * does nothing.
     */
    public final boolean liveOnly;
    public CurrentWrapper currentWrapper;
    /**
     * Period created before the first timeline update; updateSource resolves its position and
     * binds it, and releasePeriod clears it.
     */
    public PendingPeriod pendingPeriod;
    public final WindowHolder tempHolder;
    public final TimeHolder scratchResult;
    public boolean isStarted;
    /**
     * Set once the wrapper holds a timeline from the source, either the initial one or one from
     * updateSource; it decides whether existing uids are kept or placeholder uids are used.
     */
    public boolean hasCurrent;
    /**
     * Makes prepareSource run once until reset or the first createPeriod call changes the flag
     * again.
     */
    public boolean loadRequested;

    public MediaPeriodController(final PlaybackSource source, final boolean allowLive) {
        super(source);
        this.liveOnly = (allowLive && source.isLive());
        this.tempHolder = new WindowHolder();
        this.scratchResult = new TimeHolder();

        MediaTimeline initialTimeline = source.getInitialTimeline();
        // With an initial timeline the wrapper keeps null uids, so no placeholder mapping applies;
        // otherwise a timeline built from the track config is used with placeholder uids.
        if (initialTimeline != null) {
            this.currentWrapper = new CurrentWrapper(initialTimeline, null, null);
            this.hasCurrent = true;
        } else {
            TrackConfig config = source.getTrackConfig();
            this.currentWrapper = new CurrentWrapper(
                new ConfiguredTimeline(config),
                WindowHolder.PLACEHOLDER_WINDOW_UID,
                CurrentWrapper.PLACEHOLDER_UID
            );
        }
    }

    @Override
    public void reset() {
        // Both flags are cleared before the base reset, so the next period creation requests
        // loading again and the next update resolves the pending period afresh.
        this.isStarted = false;
        this.loadRequested = false;
        super.reset();
    }

    @Override
    public void updateSource(final MediaTimeline timeline) {
        PeriodId replacementId = null;

        // After the first update the uids are kept and only the timeline changes; the pending seek
        // position is clamped again against the new period duration.
        if (this.isStarted) {
            CurrentWrapper oldWrapper = this.currentWrapper;
            this.currentWrapper = new CurrentWrapper(timeline, oldWrapper.uid, oldWrapper.replacementUid);

            // trySeekTo reads pendingPeriod without checking it, so this guard is required.
            if (this.pendingPeriod != null) {
                final long pos = this.pendingPeriod.seekPositionUs;
                this.trySeekTo(pos);
            }

        } else if (timeline.isEmpty()) {
            // An empty timeline has no window to read, so only the uids are chosen here.
            this.currentWrapper = (this.hasCurrent
                ? new CurrentWrapper(timeline, this.currentWrapper.uid, this.currentWrapper.replacementUid)
                : new CurrentWrapper(timeline, WindowHolder.PLACEHOLDER_WINDOW_UID, CurrentWrapper.PLACEHOLDER_UID)
            );

        } else {
            WindowHolder windowResult = this.tempHolder;
            timeline.getWindow(0, windowResult);

            // The new window's default position is the start used when there is no pending period.
            final long windowDuration = windowResult.defaultPositionUs;
            final Object windowUid = windowResult.uid;

            long startPositionUs = windowDuration;
            TimeHolder periodResult = this.scratchResult;

            if (this.pendingPeriod != null) {
                startPositionUs = this.pendingPeriod.startPositionUs;

                // The pending start plus the period's offset in the old timeline gives a window
                // position; if it equals the old window's default, the new default is used
                // instead, so a start of 0 with offset 0 against an old default of 0 becomes, say,
                // 5000000.
                this.currentWrapper.getPeriodByUid(pendingPeriod.periodId.periodUid, periodResult);
                startPositionUs += periodResult.positionUs;

                this.currentWrapper.getWindow(0, windowResult, 0L);
                if (startPositionUs == windowResult.defaultPositionUs) {
                    startPositionUs = windowDuration;
                }
            }

            // Maps the window position to a period uid and a position inside that period in the
            // new timeline.
            Pair<Object, Long> startPosition = timeline.getPeriodPosition(windowResult, periodResult, 0, startPositionUs);
            Object periodUid = startPosition.first;
            long seekPositionUs = startPosition.second;

            // On the first real timeline the window uid and the resolved period uid are recorded,
            // the latter as the replacement for the placeholder uid.
            this.currentWrapper = (this.hasCurrent
                ? new CurrentWrapper(timeline, this.currentWrapper.uid, this.currentWrapper.replacementUid)
                : new CurrentWrapper(timeline, windowUid, periodUid)
            );

            if (this.pendingPeriod != null && this.trySeekTo(seekPositionUs)) {
                PeriodId periodId = this.pendingPeriod.periodId;
                Object oldUid = periodId.periodUid;
                Object newUid;
                // A pending id that still carries the placeholder uid is rebound to the real
                // period uid.
                if (this.currentWrapper.replacementUid != null && oldUid.equals(CurrentWrapper.PLACEHOLDER_UID)) {
                    newUid = this.currentWrapper.replacementUid;
                } else {
                    newUid = oldUid;
                }

                replacementId = periodId.withUid(newUid);
            }
        }

        this.hasCurrent = true;
        this.isStarted = true;

        this.onCurrentChanged(this.currentWrapper);

        // The pending period is bound only after onCurrentChanged has published the new wrapper.
        if (replacementId != null) {
            this.pendingPeriod.bind(replacementId);
        }
    }

    @Override
    public void releasePeriod(final ResourceScheduler sub) {
        // Releases the underlying media period if one was created, and drops the pending reference
        // only when that is the period being released.
        PendingPeriod pendingPeriod = (PendingPeriod) sub;
        if (pendingPeriod.mediaPeriod != null) {
            pendingPeriod.source.releasePeriod(pendingPeriod.mediaPeriod);
        }

        if (sub == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    /**
     * Returns false, leaving the seek position unchanged, when the pending period's uid is not in
     * the current timeline.
     */
    public boolean trySeekTo(final long pos) {
        PendingPeriod pendingPeriod = this.pendingPeriod;
        PeriodId periodId = pendingPeriod.periodId;
        Object periodUid = periodId.periodUid;

        int index = this.currentWrapper.getIndexOfUid(periodUid);
        if (index != -1) {
            TimeHolder periodResult = this.scratchResult;
            this.currentWrapper.getPeriod(index, periodResult, false);

            final long durationUs = periodResult.durationUs;
            long seekPositionUs = pos;
            // -9223372036854775807L marks an unset duration
            if (durationUs != -9223372036854775807L && pos >= durationUs) {
                // A position at or past the end is clamped to the last microsecond: a duration of
                // 10000000 and a pos of 12000000 give 9999999, and a zero duration gives 0.
                seekPositionUs = Math.max(0L, durationUs - 1L);
            }

            pendingPeriod.seekPositionUs = seekPositionUs;
            return true;
        }

        return false;
    }

    @Override
    public void maybeStartLoading() {
        if (this.liveOnly) return;

        this.loadRequested = true;
        this.prepareSource();
    }

    @Override
    public PeriodId adjustPosition(final PeriodId id) {
        Object uid = id.periodUid;
        Object newUid;
        // Inverse of the mapping in createPeriod and updateSource: the replacement uid is turned
        // back into the placeholder uid, and other ids pass unchanged.
        if (this.currentWrapper.replacementUid != null && this.currentWrapper.replacementUid.equals(uid)) {
            newUid = CurrentWrapper.PLACEHOLDER_UID;
        } else {
            newUid = uid;
        }

        return id.withUid(newUid);
    }

    @Override
    public void updateConfig(TrackConfig config) {
        if (this.hasCurrent) {
            CurrentWrapper oldWrapper = this.currentWrapper;
            MediaTimeline oldTimeline = oldWrapper.timeline;

            ConfigOverrideTimeline newTimeline;
            // An existing override is unwrapped first, so repeated updates replace the config over
            // the same inner timeline instead of stacking overrides.
            if (oldTimeline instanceof ConfigOverrideTimeline) {
                newTimeline = new ConfigOverrideTimeline(((ConfigOverrideTimeline) oldTimeline).timeline, config);
            } else {
                newTimeline = new ConfigOverrideTimeline(oldTimeline, config);
            }

            this.currentWrapper = new CurrentWrapper(newTimeline, oldWrapper.uid, oldWrapper.replacementUid);
        } else {
            this.currentWrapper = new CurrentWrapper(
                new ConfiguredTimeline(config),
                WindowHolder.PLACEHOLDER_WINDOW_UID,
                CurrentWrapper.PLACEHOLDER_UID
            );
        }

        // The config is forwarded to the wrapped source in both branches.
        this.mediaSource.updateConfig(config);
    }

    @Override
    public PendingPeriod createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        PendingPeriod pendingPeriod = new PendingPeriod(id, allocator, startPositionUs);

        // A new period must not already have a source; it takes the wrapped one.
        Checks.checkState(pendingPeriod.source == null);
        pendingPeriod.source = this.mediaSource;

        // Once started, the period is bound at once, with the placeholder uid swapped for the real
        // one.
        if (this.isStarted) {
            Object oldUid = id.periodUid;
            Object newUid;
            if (this.currentWrapper.replacementUid != null && oldUid.equals(CurrentWrapper.PLACEHOLDER_UID)) {
                newUid = this.currentWrapper.replacementUid;
            } else {
                newUid = oldUid;
            }

            pendingPeriod.bind(id.withUid(newUid));

        } else {
            // Before the first timeline the period is held as pending, and loading starts unless
            // it was already requested.
            this.pendingPeriod = pendingPeriod;

            if (!this.loadRequested) {
                this.loadRequested = true;
                this.prepareSource();
            }

        }

        return pendingPeriod;
    }
}
