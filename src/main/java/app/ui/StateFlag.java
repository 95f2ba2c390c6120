package app.ui;

/** A flag of a StateBundle. */
public final class StateFlag {
}
