package app.ui;

/** A renderer's support of a format, packed in one int. */
public final class FormatResult {
    private FormatResult() {
    }

    /** format: 4 handled, 1 unsupported subtype, 0 unsupported type; the other supports are flag bits. */
    public static int create(int format, int adaptive, int tunneling, int hardwareAcceleration) {
        return format | adaptive | tunneling | hardwareAcceleration;
    }
}
