package app.ui;

/** Codec initialization data. */
public final class CodecData {
    /** No initialization data. */
    public static final byte[] bytes = new byte[0];

    private CodecData() {
    }
}
