package app.ui;

/** Reads resource lengths from cache metadata. */
public final class ContentLengths {
    private ContentLengths() {
    }

    /** The recorded length, or -1 when none is recorded. */
    public static long fromMetadata(Long metadata) {
        return metadata == null ? -1L : metadata;
    }
}
