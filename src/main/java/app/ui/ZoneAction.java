package app.ui;

/** A format directive for a time zone. */
public record ZoneAction(TimeZoneHolder zone) {
}
