package app.ui;

/** A piece of a stream to download: its stream, its start time and its range; ordered by start time. */
public final class Segment implements Comparable<Segment> {
    public final int stream;
    public final long startTime;
    public final SourceSpec spec;

    public Segment(int stream, long startTime, SourceSpec spec) {
        this.stream = stream;
        this.startTime = startTime;
        this.spec = spec;
    }

    @Override
    public int compareTo(Segment other) {
        return Long.compare(startTime, other.startTime);
    }
}
