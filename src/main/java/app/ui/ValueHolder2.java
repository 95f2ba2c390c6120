package app.ui;

/** A value bound to a UI node. */
public class ValueHolder2 {
}
