package app.ui;

/** A format directive for a time format. */
public record TimeFormatAction(TimeFormatType type) {
}
