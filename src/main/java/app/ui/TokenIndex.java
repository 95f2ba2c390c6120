package app.ui;

import java.nio.ByteBuffer;

/** The data pushed on a stream that has not been read yet. */
public final class TokenIndex {
    public final ByteBuffer data;

    public TokenIndex(ByteBuffer data) {
        this.data = data;
    }

    /** Skips the next count bytes; past the end throws. */
    public void releasePort(int count) {
        data.position(data.position() + count);
    }
}
