package app.ui;

/** The type that the throwing handlers register. */
public interface HandledType {
}
