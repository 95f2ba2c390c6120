package app.ui;

import java.util.Locale;

/** MIME type helpers. */
public final class HelperMime {
    private HelperMime() {
    }

    /** The MIME type in its normal, lower-case form. */
    public static String fromString(String mimeType) {
        return mimeType.trim().toLowerCase(Locale.ROOT);
    }

    /** Whether the type is an image type, which the image renderer takes. */
    public static boolean isSupported(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
