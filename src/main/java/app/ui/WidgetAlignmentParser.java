package app.ui;

/** Reads a Widget row's normalized_label column. */
public final class WidgetAlignmentParser {
    private WidgetAlignmentParser() {
    }

    /** A null column gives null. */
    public static WidgetAlignment fromString(String value) {
        return value == null ? null : new WidgetAlignment(value);
    }
}
