/*
 * Reads unsigned bytes and charset-decoded strings from an array through one public cursor that
 * each read advances; skipBytes and seek accept any value without checking it against the array.
 */
package app.ui;

import java.nio.charset.Charset;

/** Reads a byte array from a position. */
public final class ByteReader {
    private final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int remaining() {
        // Negative once the cursor has moved past the end of the array.
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void seek(int position) {
        this.position = position;
    }
}
