package app.ui;

import java.io.InputStream;

/** Bytes read from an input stream, with the timeout that applies to the reads. */
public final class InputSource {
    public final InputStream stream;
    public final SourceTimeout timeout;

    public InputSource(InputStream stream, SourceTimeout timeout) {
        this.stream = stream;
        this.timeout = timeout;
    }
}
