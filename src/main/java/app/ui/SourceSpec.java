package app.ui;

import android.net.Uri;

/** A range of a resource: its uri, start, length (-1 when unknown) and cache key (null: the uri). */
public final class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;

    public SourceSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
    }
}
