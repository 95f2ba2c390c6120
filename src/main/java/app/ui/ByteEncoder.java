package app.ui;

import java.util.Base64;

/** Encodes bytes as text. */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    /** Base64, without line breaks. */
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
