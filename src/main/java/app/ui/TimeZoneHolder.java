package app.ui;

/** The time zones a format directive names. */
public enum TimeZoneHolder {
    DEFAULT
}
