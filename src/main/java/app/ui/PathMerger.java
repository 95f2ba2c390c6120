package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;

/** The trims applied together to a shape's path. */
public final class PathMerger {
    public final ArrayList<MergeContent> value;

    public PathMerger(int capacity) {
        value = new ArrayList<>(capacity);
    }

    /** Cuts the path to each trim's part of its first contour in turn; the fill type stays. */
    public void merge(Path path) {
        PathMeasure measure = new PathMeasure();
        Path trimmed = new Path();
        for (MergeContent trim : value) {
            measure.setPath(path, false);
            float length = measure.getLength();
            trimmed.rewind();
            measure.getSegment(trim.start * length, trim.end * length, trimmed, true);
            path.reset();
            path.addPath(trimmed);
        }
    }
}
