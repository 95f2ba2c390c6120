package app.ui;

import java.util.ArrayList;
import java.util.List;

/** A media manifest: the segments of its streams. */
public final class Manifest {
    public final List<Segment> segments;

    public Manifest(List<Segment> segments) {
        this.segments = segments;
    }

    /** The manifest with only the segments of the given streams. */
    public Manifest copy(List<?> streamKeys) {
        ArrayList<Segment> kept = new ArrayList<>();
        for (Segment segment : segments) {
            if (streamKeys.contains(segment.stream)) {
                kept.add(segment);
            }
        }
        return new Manifest(kept);
    }
}
