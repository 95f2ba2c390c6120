package app.ui;

/** Something that a ValueHolder can wrap with a shift. */
public interface Delegate {
}
