package app.ui;

/** A window of a timeline: its uid, config, default start and the periods it spans. */
public final class WindowHolder {
    /** The uid of the placeholder window. */
    public static final Object PLACEHOLDER_WINDOW_UID = new Object();

    public Object uid;
    public TrackConfig config;
    public long defaultPositionUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    public WindowHolder set(Object uid, TrackConfig config, long defaultPositionUs, int firstPeriodIndex, int lastPeriodIndex) {
        this.uid = uid;
        this.config = config;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        return this;
    }
}
