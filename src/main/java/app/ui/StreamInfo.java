package app.ui;

/** The descriptors of an elementary stream. */
public final class StreamInfo {
    public final byte[] descriptorBytes;

    public StreamInfo(byte[] descriptorBytes) {
        this.descriptorBytes = descriptorBytes;
    }
}
