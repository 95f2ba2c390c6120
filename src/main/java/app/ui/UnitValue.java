package app.ui;

/** One of the unit values UnitDefaults holds. */
public final class UnitValue {
}
