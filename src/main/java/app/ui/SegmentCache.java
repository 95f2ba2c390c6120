package app.ui;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A cache folder: each cached range of a resource in a file, and the resource's length beside it. */
public final class SegmentCache {
    private final File directory;

    public SegmentCache(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public File fileFor(String key, long position) {
        return new File(directory, Uri.encode(key) + "@" + position);
    }

    /** The resource's length as recorded, or null. */
    public Long getMetadata(String key) throws IOException {
        File file = new File(directory, Uri.encode(key) + ".length");
        return file.exists() ? Long.valueOf(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    public void setMetadata(String key, long resourceLength) throws IOException {
        Files.write(new File(directory, Uri.encode(key) + ".length").toPath(), String.valueOf(resourceLength).getBytes(StandardCharsets.UTF_8));
    }

    /** How many bytes of the range from position are cached, at most length unless that is -1. */
    public long getCachedBytes(long position, long length, String key) {
        long cached = fileFor(key, position).length();
        return length == -1 ? cached : Math.min(cached, length);
    }
}
