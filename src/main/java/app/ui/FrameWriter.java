package app.ui;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 frames to a connection. */
public final class FrameWriter {
    private final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /** Writes a RST_STREAM frame: a 4-byte payload of the error code that ends the stream. */
    public synchronized void resetStream(int streamId, int errorCode) throws IOException {
        // 24-bit length 4, type 0x3, no flags.
        out.writeInt(4 << 8 | 0x3);
        out.writeByte(0);
        out.writeInt(streamId & 0x7fffffff);
        out.writeInt(errorCode);
        out.flush();
    }
}
