package app.ui;

/** The time formats a format directive names. */
public enum TimeFormatType {
    DEFAULT
}
