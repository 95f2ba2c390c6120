package app.ui;

/** The segments of a period: their numbers, times, durations and locations. */
public interface MeasureSource {
    long getMaxValue();

    long getInitialValue(long periodDurationUs, long nowUs);

    long getStep(long timeUs, long periodDurationUs);

    long getStartValue(long segmentNum);

    long getSpacing(long segmentNum, long periodDurationUs);

    ViewCache getHolder(long segmentNum);

    long getScale(long periodDurationUs);

    long getScaleAt(long periodDurationUs, long nowUs);

    long getMinValue(long periodDurationUs, long nowUs);

    boolean isEnabled();
}
