package app.ui;

/** A period of a timeline: its uid, duration and start position in its window. */
public final class TimeHolder {
    /** An unknown duration or position. */
    public static final long UNSET = -9223372036854775807L;

    public Object uid;
    public long durationUs;
    public long positionUs;

    public TimeHolder set(Object uid, long durationUs, long positionUs) {
        this.uid = uid;
        this.durationUs = durationUs;
        this.positionUs = positionUs;
        return this;
    }
}
