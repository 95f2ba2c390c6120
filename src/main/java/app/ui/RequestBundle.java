package app.ui;

import java.util.ArrayList;
import java.util.List;

/** A request to the account backend being built: its method and the segments of its path. */
public final class RequestBundle {
    public String method = "GET";
    public final List<String> pathSegments = new ArrayList<>();

    /** Appends a segment to the path. */
    public void put(String segment) {
        pathSegments.add(segment);
    }
}
