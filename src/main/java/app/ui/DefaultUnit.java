package app.ui;

/** The default unit UnitDefaults holds. */
public final class DefaultUnit {
}
