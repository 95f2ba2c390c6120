package app.ui;

/** The screen that a chosen settings entry belongs to. */
public interface ActionSource {
}
