package app.ui;

/** A format directive that resets the zone. */
public record ZoneReset() {
}
