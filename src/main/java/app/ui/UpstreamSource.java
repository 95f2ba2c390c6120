package app.ui;

import androidx.media3.common.PriorityTaskManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Reads resources from their uris, once the priority task manager lets it proceed. */
public final class UpstreamSource {
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;
    /** The whole resource's length as the last open found it, -1 when unknown. */
    public long resourceLength = -1;

    public UpstreamSource(PriorityTaskManager priorityTaskManager, int priority) {
        this.priorityTaskManager = priorityTaskManager;
        this.priority = priority;
    }

    /** The resource's bytes from the spec's position on. */
    public InputStream open(SourceSpec spec) throws IOException {
        if (priorityTaskManager != null) {
            priorityTaskManager.proceedOrThrow(priority);
        }
        URLConnection connection = new URL(spec.uri.toString()).openConnection();
        resourceLength = connection.getContentLengthLong();
        InputStream in = connection.getInputStream();
        in.skipNBytes(spec.position);
        return in;
    }
}
