package app.ui;

/** A buffer of a fixed size. */
public final class BufferHolder {
    public final byte[] buffer;

    public BufferHolder(int size) {
        this.buffer = new byte[size];
    }
}
