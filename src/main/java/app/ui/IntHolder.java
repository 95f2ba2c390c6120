package app.ui;

/** A format directive holding one int. */
public record IntHolder(int value) {
}
